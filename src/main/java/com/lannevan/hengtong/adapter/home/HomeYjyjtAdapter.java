package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 首页研究员讲堂列表
 */
public class HomeYjyjtAdapter<T extends CourseListBean> extends CourseAdapter<T> {
}
