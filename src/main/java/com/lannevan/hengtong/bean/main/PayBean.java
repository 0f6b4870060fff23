/*
 * Holds a pending order built on the device: the amount and the order number, both as Strings. The
 * price keeps whatever text it was given and needs parsing before any arithmetic.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 待支付订单(本地)
 */
public class PayBean implements Serializable {
    private String price;
    private String groupnum;//订单号

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }
}
