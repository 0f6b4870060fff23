/*
 * Holds one invitation template: an id, an image path, a title and introduction text. It is
 * Serializable, so a chosen template can be passed on in an Intent extra.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 邀请模板
 */
public class InviteTemplateBean implements Serializable {
    private int id;
    private String imgurl;
    private String title;
    private String introduction;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
