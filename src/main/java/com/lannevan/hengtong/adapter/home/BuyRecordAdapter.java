package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 购买记录，同课程购买记录
 */
public class BuyRecordAdapter<T extends CourseListBean> extends CourseBuyRecordAdapter<T> {
}
