/*
 * Holds the logged-in user's id, token and password. Unlike the other beans in this package it
 * does not implement Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.lannevan.hengtong.bean.main;

/**
 * 登录用户
 */
public class UserBean {
    private int id;
    private String token;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
