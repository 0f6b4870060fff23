/*
 * Holds one income entry: a title, an amount and a creation time. money is a double, so a value
 * such as 19.9 may print with extra digits unless formatted. createtime stays as unparsed text.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 收益明细
 */
public class WdsyItemBean implements Serializable {
    private String title;
    private double money;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
