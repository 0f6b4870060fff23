package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 分类课程列表
 */
public class CourseItemAdapter<T extends CourseListBean> extends CourseAdapter<T> {
}
