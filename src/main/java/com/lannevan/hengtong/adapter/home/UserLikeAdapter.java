/*
 * Course list drawn with the grid row layout, which this initializer sets before loadView first
 * reads layoutId.
 */
package com.lannevan.hengtong.adapter.home;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.CourseAdapter;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 首页猜你喜欢：三列网格
 */
public class UserLikeAdapter<T extends CourseListBean> extends CourseAdapter<T> {

    {
        layoutId = R.layout.view_item_course_grid;
    }
}
