/*
 * Describes one course for its detail view: its identity, cover image, course and expert
 * introductions, its pricing, and how the current user relates to it. It is Serializable, so the
 * whole object can travel as an Intent extra.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 课程详情
 */
public class CourseDetailBean implements Serializable {
    private int id;
    private String name;
    private String infoImg;
    private String introduction;
    private String expertIntroduction;
    /**
     * Only 0 has a stated meaning here. Nothing in the class ties chargeType to price, so readers
     * must check chargeType rather than assume a price of 0.0 means free.
     */
    private int chargeType;//0:免费
    /**
     * Amounts are held as a double, so values such as 0.1 are not exact; format them for display
     * instead of comparing with ==.
     */
    private double price;
    private boolean owner;//是否自己的课程
    /**
     * This is a plain int that defaults to 0 when never set, which reads the same as no gifts
     * left.
     */
    private int canReceiveCount;//可赠送次数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfoImg() {
        return infoImg;
    }

    public void setInfoImg(String infoImg) {
        this.infoImg = infoImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getExpertIntroduction() {
        return expertIntroduction;
    }

    public void setExpertIntroduction(String expertIntroduction) {
        this.expertIntroduction = expertIntroduction;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public int getCanReceiveCount() {
        return canReceiveCount;
    }

    public void setCanReceiveCount(int canReceiveCount) {
        this.canReceiveCount = canReceiveCount;
    }
}
