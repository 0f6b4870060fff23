/*
 * Holds the order data for an Alipay payment: app id, private key, order body, price, merchant
 * trade number and subject.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 支付宝支付信息
 */
public class AliPayBean implements Serializable {
    private String appid;
    private String privatekey;
    private String body;
    /**
     * The price is a String, so it is passed along exactly as received, for example "0.01", with
     * no floating-point rounding.
     */
    private String price;
    /**
     * The merchant-side order number that identifies this payment.
     */
    private String outTradeNo;
    private String subject;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
