/*
 * Reuses the course row for purchase records: the info line shows the bought quantity, such as
 * 购买数量：3, and the price slot shows the creation time.
 */
package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.utils.DataFlageUtil;

/**
 * 课程购买记录：购买数量和时间
 */
public class CourseBuyRecordAdapter<T extends CourseListBean> extends CourseAdapter<T> {

    @Override
    protected String infoText(T bean) {
        return "购买数量：" + bean.getBuyCount();
    }

    @Override
    protected String priceText(T bean) {
        return DataFlageUtil.getStringValue(bean.getCreatetime());
    }
}
