/*
 * Holds the common response envelope of code, message and payload. Callers read code and msg
 * directly and must parse the data string into the bean type they expect.
 */
package com.lannevan.hengtong.base;

/**
 * 接口返回的公共结构：code、msg，data为原始JSON文本
 */
public class BaseBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
