package com.lannevan.expand.xrecyclerview.bean;

/**
 * 列表底部数据
 */
public class BaseFootBean {
}
