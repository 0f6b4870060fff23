/*
 * Describes one tool for sale in the shop: its id, name, cover image and price, and how much of
 * that price points can cover.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 商城工具
 */
public class MallToolListBean implements Serializable {
    private int id;
    private String name;
    private String coverImg;
    /**
     * price is the full amount. canPrice is stored apart from it, and nothing here subtracts one
     * from the other, so callers must compute any amount after deduction.
     */
    private double price;
    /**
     * This is a whole count of points, while canPrice is the money they offset. The class does not
     * derive one from the other.
     */
    private int canIntegral;//可用研值积分
    private double canPrice;//可抵扣金额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getCanIntegral() {
        return canIntegral;
    }

    public void setCanIntegral(int canIntegral) {
        this.canIntegral = canIntegral;
    }

    public double getCanPrice() {
        return canPrice;
    }

    public void setCanPrice(double canPrice) {
        this.canPrice = canPrice;
    }
}
