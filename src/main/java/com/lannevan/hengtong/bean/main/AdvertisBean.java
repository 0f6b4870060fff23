/*
 * Holds one advertisement: an id, an image path, a jump type, a link, a title and content. A tap
 * handler is expected to switch on jumpType to decide what a tap does with linkUrl.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 广告信息
 */
public class AdvertisBean implements Serializable {
    private int id;
    private String imgurl;
    private int jumpType;//跳转类型：0不跳转 1外链 2内部页面
    private String linkUrl;
    private String title;
    private String content;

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

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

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
