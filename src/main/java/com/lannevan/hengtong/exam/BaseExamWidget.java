/*
 * Base for the view of one exam question. A subclass builds the option rows, while this class
 * holds the question, its 1-based position and the total count, and restores any saved answer.
 * invalidateData looks up the shared index and title views. When the widget sits in a
 * CfraExamActivity, it takes that activity's answerList and passes this question's entry to
 * restoreResult. Subclasses call it only after their rows exist, because restoring works on those
 * rows.
 */
package com.lannevan.hengtong.exam;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.authen.ExamAnswerBean;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.ui.authen.CfraExamActivity;
import com.lannevan.hengtong.utils.TagTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExamWidget extends LinearLayout {

    protected Context mContext;
    protected TextView exam_index;
    protected TagTextView exam_title;
    protected ExamBaseBean mQuestion;
    protected int mIndex;
    protected int mTotalNum;

    public BaseExamWidget(Context context) {
        super(context);
        mContext = context;
        // initView is abstract and runs from the constructor, so a subclass's own field
        // initializers have not run yet when it executes.
        initView(null);
    }

    public BaseExamWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public void setExamData(ExamBaseBean question, int index, int totalNum) {
        mIndex = index;
        mTotalNum = totalNum;
        // This only stores the values and does not redraw; subclasses call invalidateData
        // themselves afterwards.
        mQuestion = question;
    }

    /**
     * 刷新视图
     */
    protected void invalidateData() {
        exam_index = (TextView) findViewById(R.id.exam_index);
        exam_title = (TagTextView) findViewById(R.id.exam_title);
        // 数据区
        if(getContext() instanceof CfraExamActivity){
            CfraExamActivity contextActivity = (CfraExamActivity) getContext();
            ArrayList<ExamAnswerBean> answerList = contextActivity.answerList;
            // mIndex is 1-based, so question 3 reads answerList.get(2).
            setAnswer(mIndex -1, answerList);
        }
    }



    protected abstract void initView(AttributeSet attrs);

    protected abstract void restoreResult(List<String> resultData);

    private void setAnswer(int index,ArrayList<ExamAnswerBean> answerList){
        if (answerList == null || answerList.size() == 0)
            return ;

        // An index past the end of answerList throws, so the list must hold an entry for every
        // question up to this one.
        ExamAnswerBean answerBean = answerList.get(index);
        if (answerBean!=null && answerBean.getData()!=null)
            restoreResult(answerBean.getData());

    }


}
