/*
 * Carries one standalone page as a title and a body. The class does no formatting, so content is
 * passed on exactly as it was set.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 单页信息
 */
public class SingleBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
