/*
 * Holds one course comment: the comment text, the commenter's full name and avatar image path, and
 * the creation time.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 课程评价
 */
public class CommentListBean implements Serializable {
    private String content;
    private String fullName;
    private String imgurl;
    /**
     * The creation time stays a String, so it is shown or parsed in whatever form the response
     * used.
     */
    private String createtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
