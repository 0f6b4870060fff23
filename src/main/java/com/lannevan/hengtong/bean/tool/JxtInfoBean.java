/*
 * Holds the detail of one record as four Strings: a name, an image address, a remark and a
 * creation time. The image is referenced only by its address, so loading it is left to the caller.
 * createtime is neither parsed nor checked here.
 */
package com.lannevan.hengtong.bean.tool;

import java.io.Serializable;

/**
 * 家系图详情
 */
public class JxtInfoBean implements Serializable {
    private String fullName;
    private String imgurl;
    private String remark;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
