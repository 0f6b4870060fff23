/*
 * Holds one line of a tool-usage history: the entry's name and when it was made. createtime is a
 * String, so it is shown as received and must be parsed before sorting by time.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 工具使用记录明细
 */
public class GjsyxqBean implements Serializable {
    private String name;
    private String createtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
