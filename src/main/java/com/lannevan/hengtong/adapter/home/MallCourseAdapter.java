package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 商城课程列表
 */
public class MallCourseAdapter<T extends CourseListBean> extends CourseAdapter<T> {
}
