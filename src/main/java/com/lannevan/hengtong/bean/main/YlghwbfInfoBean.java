/*
 * Carries the detail of one record as a name and a remark. These are two Strings with no logic,
 * and each is null until set.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 养老规划五步法详情
 */
public class YlghwbfInfoBean implements Serializable {
    private String fullName;
    private String remark;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
