/*
 * Holds one hot search entry, carrying only the keyword name to show or search for.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 热门搜索
 */
public class HotSreachBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
