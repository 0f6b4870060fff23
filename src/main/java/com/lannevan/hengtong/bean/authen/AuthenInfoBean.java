/*
 * Carries certification details: an id, introduction text, the exam duration, a certificate image,
 * the holder's real name with its pinyin, and the certificate number. It is Serializable, so it
 * can travel in an Intent or a Bundle.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;

/**
 * 认证信息
 */
public class AuthenInfoBean implements Serializable {
    private int id;
    private String introduction;
    /**
     * The duration is held as whole seconds in a long; for example, 1800 is 30 minutes once
     * divided by 60.
     */
    private long seconds;//考试时长(秒)
    private String certificateImg;
    private String realName;
    private String pinyin;
    /**
     * The certificate number is kept as a String, so any leading zeros or letters survive.
     */
    private String num;//证书编号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
