/*
 * Holds one entry in the saved-address list: an id, the recipient's name and mobile number, the
 * street address, and the province, city and area names. It keeps only region names, while
 * AddressDetailBean also carries the matching codes.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressListBean implements Serializable {
    /**
     * This numeric id is the only field that tells apart two entries whose visible text is
     * identical.
     */
    private int id;
    private String name;
    private String mobile;
    private String address;
    private String provincename;
    private String cityname;
    private String areaname;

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

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
