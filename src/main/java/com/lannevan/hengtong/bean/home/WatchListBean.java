/*
 * Holds one viewing record: the viewer's full name, the avatar image path, and the time the record
 * was created, kept as text.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 观看记录
 */
public class WatchListBean implements Serializable {
    private String fullName;
    private String imgurl;
    private String createtime;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
