/*
 * Holds one top-up amount offered to the user, with its id. The amount is a double, so 6 prints as
 * "6.0" unless it is formatted.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 充值金额选项
 */
public class PayTabsBean implements Serializable {
    private int id;
    private double androidPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAndroidPrice() {
        return androidPrice;
    }

    public void setAndroidPrice(double androidPrice) {
        this.androidPrice = androidPrice;
    }
}
