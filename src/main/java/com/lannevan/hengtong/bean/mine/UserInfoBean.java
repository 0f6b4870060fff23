/*
 * Carries a user's full profile: certification status, counts of tools and courses, points,
 * balance, personal and regional details, work profile, a WeChat binding flag and labels. It is a
 * plain Serializable holder with no logic. Each value is whatever was last set; unset numbers read
 * as 0, booleans as false and references as null.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoBean implements Serializable {
    private int id;
    /**
     * Only 2 has a stated meaning. A check for an expert should therefore compare with 2 exactly
     * rather than test for any nonzero status.
     */
    private int authStatus;//认证状态(2:专家)
    private int toolCount;
    /**
     * integral and integralTotal are separate counts, and the class never relates them. A field
     * named integralTotal also appears in YzphbListBean and YzphbMainBean.
     */
    private int integral;
    private int integralTotal;
    /**
     * buyCourseCount and courseCount are stored separately, and nothing here keeps them in step
     * with each other.
     */
    private int buyCourseCount;
    private int courseCount;
    private int age;
    /**
     * An unset sex reads as 0, which matches neither documented value, so display code needs a
     * fallback for it.
     */
    private int sex;//1:男，2:女
    /**
     * coin is a double, so 0.1 + 0.2 yields 0.30000000000000004; round the value when showing or
     * comparing it.
     */
    private double coin;
    private String imgurl;
    private String mobile;
    private String fullName;
    /**
     * province, city and area are held alongside cityName. The class does not build cityName from
     * the other three, so they can disagree when only some of them are set.
     */
    private String province;
    private String city;
    private String area;
    private String cityName;
    private String company;
    private String position;
    private String idCard;
    private String introduction;
    private String service;
    private boolean bindWx;
    /**
     * labelList is null, not empty, until it is set, so check for null before iterating. The
     * getter returns the very list this bean holds, so changes made through it show up here.
     */
    private List<String> labelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getToolCount() {
        return toolCount;
    }

    public void setToolCount(int toolCount) {
        this.toolCount = toolCount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public int getBuyCourseCount() {
        return buyCourseCount;
    }

    public void setBuyCourseCount(int buyCourseCount) {
        this.buyCourseCount = buyCourseCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public boolean getBindWx() {
        return bindWx;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
