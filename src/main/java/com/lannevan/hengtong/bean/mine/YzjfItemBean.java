/*
 * Holds one points entry: a title, a whole number of points and a creation time. integral is an
 * int, so fractions of a point cannot be held. createtime stays as unparsed text.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 积分明细
 */
public class YzjfItemBean implements Serializable {
    private String title;
    private int integral;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
