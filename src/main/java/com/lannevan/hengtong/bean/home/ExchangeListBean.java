/*
 * Holds one tool exchange record: item name, cover image, unit price, quantity and creation time.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 工具兑换记录
 */
public class ExchangeListBean implements Serializable {
    private String name;
    private String coverImg;
    /**
     * price is a double, so derived totals can carry binary rounding; for example, 0.1 * 3 gives
     * 0.30000000000000004, so the value should be formatted before display.
     */
    private double price;
    private int count;
    private String createtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
