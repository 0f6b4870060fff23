/*
 * Reuses CourseAdapter's course binding but swaps in the two-column grid item layout through an
 * instance initializer.
 */
package com.lannevan.hengtong.adapter.main;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.main.CourseListBean;

/**
 * 签到页推荐课程：两列网格
 */
public class SigninLikeAdapter<T extends CourseListBean> extends CourseAdapter<T> {

    {
        layoutId = R.layout.view_item_course_grid;
    }
}
