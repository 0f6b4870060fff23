/*
 * Holds the full detail of one delivery address: the recipient's name, mobile number, street
 * address, and the province, city and area, each as both a name and a code. Unlike AddressListBean
 * it has no id, but it carries each region's code, as AreaListBean does at every level. It is
 * Serializable, so it can be handed to another screen.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 收货地址详情
 */
public class AddressDetailBean implements Serializable {
    private String name;
    private String mobile;
    private String address;
    private String provincename;
    /**
     * Region codes are Strings, so values with leading zeros keep them intact.
     */
    private String provincecode;
    private String cityname;
    private String citycode;
    private String areaname;
    private String areacode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }
}
