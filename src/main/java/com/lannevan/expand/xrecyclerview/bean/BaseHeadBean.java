package com.lannevan.expand.xrecyclerview.bean;

/**
 * 列表头部数据
 */
public class BaseHeadBean {
}
