/*
 * Carries one launch-screen advert: an image address, and the fields that decide what a tap on it
 * leads to.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class GuideBannerBean implements Serializable {
    private int id;
    private String imgurl;
    /**
     * linkUrl is the only field that can name a target. It has a use only when jumpType is 1 or 2.
     * An unset jumpType reads as 0.
     */
    private int jumpType;//跳转类型：0不跳转 1外链 2内部页面
    private String linkUrl;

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
}
