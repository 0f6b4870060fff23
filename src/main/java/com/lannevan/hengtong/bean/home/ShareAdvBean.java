/*
 * Holds the text for a share advertisement, made of a title and a longer description.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 分享广告
 */
public class ShareAdvBean implements Serializable {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
