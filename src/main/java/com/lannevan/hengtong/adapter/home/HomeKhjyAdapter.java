package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 首页客户经营列表
 */
public class HomeKhjyAdapter<T extends CourseListBean> extends CourseAdapter<T> {
}
