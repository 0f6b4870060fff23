/*
 * Supplies ViewPager pages for a list of questions. It inflates one widget layout for question
 * type 0 and another for every other type, then hands each widget its question, its 1-based number
 * and the total.
 */
package com.lannevan.hengtong.adapter.authen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.exam.BaseExamWidget;

import java.util.List;

/**
 * 考题分页：单选题(0)用 ExamSingleWidget，其他用 ExamChoiceWidget
 */
public class ExamAdapter extends PagerAdapter {
    private Activity activity;
    private List<ExamBaseBean> list;

    public ExamAdapter(Activity activity, List<ExamBaseBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExamBaseBean question = list.get(position);
        //用Activity加载，控件才能恢复已选答案
        int layoutId = question.getQuestionType() == 0 ? R.layout.view_exam_single : R.layout.view_exam_choice;
        // Both layouts must have a BaseExamWidget as their root, or this cast fails.
        BaseExamWidget widget = (BaseExamWidget) LayoutInflater.from(activity).inflate(layoutId, container, false);
        // The first of 10 questions, for example, is told it is number 1 of 10.
        widget.setExamData(question, position + 1, list.size());
        container.addView(widget);
        // The widget itself is the page key, which is why isViewFromObject compares identity.
        return widget;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
