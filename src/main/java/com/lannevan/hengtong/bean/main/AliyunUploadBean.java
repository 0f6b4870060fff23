/*
 * Holds the upload credentials for Aliyun video storage: the id of the video being uploaded, plus
 * the upload address and auth strings that an upload client is given together.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 阿里云上传凭证
 */
public class AliyunUploadBean implements Serializable {
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}
