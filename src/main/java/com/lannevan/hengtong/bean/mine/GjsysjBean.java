/*
 * Serializable holder of three separate int counts, one each for family tree, pension and wealth
 * records, with plain accessors.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * Description:家谱、养老、财富数量统计
 */
public class GjsysjBean implements Serializable {
    /**
     * No total is stored, so a sum such as 2 + 3 + 4 = 9 has to be computed from the three
     * getters.
     */
    private int familytreeCount;
    private int pensionCount;
    private int wealthCount;

    public int getFamilytreeCount() {
        return familytreeCount;
    }

    public void setFamilytreeCount(int familytreeCount) {
        this.familytreeCount = familytreeCount;
    }

    public int getPensionCount() {
        return pensionCount;
    }

    public void setPensionCount(int pensionCount) {
        this.pensionCount = pensionCount;
    }

    public int getWealthCount() {
        return wealthCount;
    }

    public void setWealthCount(int wealthCount) {
        this.wealthCount = wealthCount;
    }
}
