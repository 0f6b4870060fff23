/*
 * Serializable record of one offline item's details, prices, counts and flags, filled and read
 * through one getter and setter pair per field. Nothing here checks or links values, so a new
 * instance reads false, zero and null until the setters run. Each setter simply overwrites its
 * field.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;

public class OfflineBean implements Serializable {
    private boolean enroll;//是否报过名
    private int canIntegral;
    /**
     * Prices are binary doubles, so a value such as 0.1 is not held exactly, and sums of several
     * prices can show rounding digits unless formatted.
     */
    private double canPrice;
    private int canReceiveCount;
    private int chargeType;
    private String content;
    /**
     * Text fields such as content, introduction and expertIntroduction are stored as given, with
     * no length limit or null check.
     */
    private String expertIntroduction;
    private int id;
    private String infoImg;
    private int integral;
    private String introduction;
    private String name;
    private boolean owner;
    /**
     * price and canPrice are separate fields with no relation enforced, and neither is derived
     * from the other.
     */
    private double price;
    private boolean shop;
    /**
     * source is a String here while CourseListBean keeps its source as an int, so code that reads
     * both cannot treat the two fields as the same type.
     */
    private String source;
    private int userId;
    private int vcount;
    private boolean view;

    /**
     * The boolean getters here use the get prefix rather than is, and JavaBeans introspection
     * still takes getEnroll as the read method of an enroll property.
     */
    public boolean getEnroll() {
        return enroll;
    }

    public void setEnroll(boolean enroll) {
        this.enroll = enroll;
    }

    public int getCanIntegral() {
        return canIntegral;
    }

    public void setCanIntegral(int canIntegral) {
        this.canIntegral = canIntegral;
    }

    public double getCanPrice() {
        return canPrice;
    }

    public void setCanPrice(double canPrice) {
        this.canPrice = canPrice;
    }

    public int getCanReceiveCount() {
        return canReceiveCount;
    }

    public void setCanReceiveCount(int canReceiveCount) {
        this.canReceiveCount = canReceiveCount;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpertIntroduction() {
        return expertIntroduction;
    }

    public void setExpertIntroduction(String expertIntroduction) {
        this.expertIntroduction = expertIntroduction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfoImg() {
        return infoImg;
    }

    public void setInfoImg(String infoImg) {
        this.infoImg = infoImg;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean getShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public boolean getView() {
        return view;
    }

    public void setView(boolean view) {
        this.view = view;
    }
}
