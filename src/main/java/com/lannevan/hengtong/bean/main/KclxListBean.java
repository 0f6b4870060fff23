/*
 * Holds one course category as an id and a display name. KclxAdapter shows the name as a row's
 * text.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 课程分类
 */
public class KclxListBean implements Serializable {
    private int id;
    private String name;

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
}
