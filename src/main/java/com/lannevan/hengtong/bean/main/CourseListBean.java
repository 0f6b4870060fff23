/*
 * Serializable record for one course in a list, holding counts, prices, lecturer and cover details
 * with one plain getter and setter per field. Setters overwrite without validation, and no field
 * is derived from another. Related pairs such as price and canPrice, or receiveCount and
 * canReceiveCount, stay consistent only if whoever fills them keeps them so.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 课程信息
 */
public class CourseListBean implements Serializable {
    /**
     * createtime is kept as raw text, so ordering by it compares characters, not parsed times.
     */
    private String createtime;
    private int buyCount;//官方课堂购买数量
    /**
     * The duration is whole seconds in an int: 3725 splits as 3725 / 3600 = 1 hour, (3725 % 3600)
     * / 60 = 2 minutes and 3725 % 60 = 5 seconds.
     */
    private int videoSeconds;//视频时长
    private String coverImg;
    /**
     * browseCount, buyerCount and buyCount are three separate counters that the setters never
     * compare or update together.
     */
    private int browseCount;
    private int buyerCount;
    private int chapterCount;
    private int chargeType;
    /**
     * An unset instance reads 0 here, a value outside the two codes the comment lists, so checks
     * for 1 or 2 both fail.
     */
    private int source;//1：官方，2：自用者
    private int canReceiveCount;
    private String lecturerName;
    private int integral;
    /**
     * price and canPrice are doubles, so decimals such as 19.9 are stored in binary and may print
     * with extra digits unless formatted.
     */
    private double price;
    private String name;
    private int receiveCount;
    private int vcount;
    private double canPrice;
    private int id;
    /**
     * lecturerSource is a String while source is an int, so the two are not interchangeable codes.
     */
    private String lecturerSource;
    private int canIntegral;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getVideoSeconds() {
        return videoSeconds;
    }

    public void setVideoSeconds(int videoSeconds) {
        this.videoSeconds = videoSeconds;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(int buyerCount) {
        this.buyerCount = buyerCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCanReceiveCount() {
        return canReceiveCount;
    }

    public void setCanReceiveCount(int canReceiveCount) {
        this.canReceiveCount = canReceiveCount;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public double getCanPrice() {
        return canPrice;
    }

    public void setCanPrice(double canPrice) {
        this.canPrice = canPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLecturerSource() {
        return lecturerSource;
    }

    public void setLecturerSource(String lecturerSource) {
        this.lecturerSource = lecturerSource;
    }

    public int getCanIntegral() {
        return canIntegral;
    }

    public void setCanIntegral(int canIntegral) {
        this.canIntegral = canIntegral;
    }
}
