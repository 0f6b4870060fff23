/*
 * Chapter list whose label reads 查看课件 when a chapter has a file url and 暂无课件 when that url is null
 * or empty.
 */
package com.lannevan.hengtong.adapter.home;

import android.text.TextUtils;

import com.lannevan.hengtong.bean.main.ChapterListBean;

/**
 * 课件列表：有课件的章节可以查看
 */
public class CourseWareAdapter<T extends ChapterListBean> extends CourseVideoAdapter<T> {

    @Override
    protected String infoText(T bean) {
        return TextUtils.isEmpty(bean.getFileUrl()) ? "暂无课件" : "查看课件";
    }
}
