/*
 * Renders a multiple-choice question. One tappable row per option is added to the exam_group
 * container, the rows toggle independently, and every tap posts the current selection on the
 * EventBus. setExamData stores the question and calls invalidateData. That method builds the rows,
 * lets the base class restore saved answers, then sets the number and the title with a 多选题 tag.
 * The selection is sent in two shapes: a list of selected row positions and a JSON-like string of
 * option ids.
 */
package com.lannevan.hengtong.exam;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.authen.ExamBaseBean;
import com.lannevan.hengtong.bean.authen.ExamItemBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多项选择
 */

public class ExamChoiceWidget extends BaseExamWidget implements View.OnClickListener {
    /**
     * This is used as a plain container. Selection lives in each row's selected flag, not in a
     * checked state.
     */
    protected RadioGroup mRadioGroup;


    public ExamChoiceWidget(Context context) {
        super(context);
    }

    public ExamChoiceWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }
    @Override
    public void setExamData(ExamBaseBean question, int index, int totalNum) {
        super.setExamData(question, index, totalNum);
        invalidateData();
    }

    /**
     * 刷新界面
     */
    @Override
    protected void invalidateData() {
        mRadioGroup = (RadioGroup) findViewById(R.id.exam_group);
        List<ExamItemBean> itemBeans = mQuestion.getOptionList();
        if (itemBeans != null) {
            int size = itemBeans.size();
            for (int index = 0; index < size; index++) {
                View view = initCheckBox(itemBeans.get(index), index);
                LinearLayout.LayoutParams viewParams;
                viewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                view.setOnClickListener(this);
                mRadioGroup.addView(view, viewParams);
            }
        }
        // This must run after the rows are added, because the restore step walks mRadioGroup's
        // children.
        super.invalidateData();
        // 设置题目
        exam_index.setText(mIndex + ".");
        List<String> tags = new ArrayList<>();
        tags.add("多选题");
        exam_title.setContentAndTag(mQuestion.getQuestionName(), tags, R.layout.view_exam_text_tag);
    }


    /** 设置多选答案布局样式*/
    private View initCheckBox(ExamItemBean itemBean, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_exam_checkbox, null);
        ImageView iv_choice = view.findViewById(R.id.iv_choice);
        TextView tv_choice = view.findViewById(R.id.tv_choice);
        tv_choice.setText(itemBean.getOptionContent());
        iv_choice.setBackgroundResource(R.drawable.btn_exam_item_choice);
        return view;
    }

   /** 选中或取消已经选中的答案*/
    @Override
    public void onClick(View view) {
        ImageView iv_choice = view.findViewById(R.id.iv_choice);
        TextView tv_choice = view.findViewById(R.id.tv_choice);
        // The row, its icon and its text are always set to the same selected state.
        // sendMsgToTestpaper reads the state back from the row.
        if (view.isSelected()) {
            view.setSelected(false);
            iv_choice.setSelected(false);
            tv_choice.setSelected(false);
        } else {
            view.setSelected(true);
            iv_choice.setSelected(true);
            tv_choice.setSelected(true);
        }
        sendMsgToTestpaper();
    }

    /**
     * 更新数据，答案选中之后，发送事件到试题组件中
     */
    protected void sendMsgToTestpaper() {
        if (mQuestion != null) {
            Bundle bundle = new Bundle();
            // Sent as a 0-based position, matching the answerList index the base class restores
            // from.
            bundle.putInt("mIndex", mIndex - 1);
            StringBuffer mBuffer = new StringBuffer();
            // 试题类型
            bundle.putInt("mExamType", mQuestion.getQuestionType());
            mBuffer.append("{\"questionId\":");
            mBuffer.append(mQuestion.getQuestionId());
            mBuffer.append(",");
            mBuffer.append("\"selected\":[");

            int count = mRadioGroup.getChildCount();
            ArrayList<String> data = new ArrayList<>();
            // 答案选中
            for (int i = 0; i < count; i++) {
                View view = mRadioGroup.getChildAt(i);
                if (view.isSelected()) {
                    data.add(i + "");
                    if (mQuestion.getOptionList() != null && mQuestion.getOptionList().size() > 0) {
                        mBuffer.append(mQuestion.getOptionList().get(i).getOptionId());
                        mBuffer.append(",");
                    }
                }
            }
            // With nothing selected, examAnswer is an empty string. Otherwise the trailing comma
            // is dropped and the array and object are closed, giving
            // {"questionId":12,"selected":[5,7]}.
            if (data.size() == 0) {
                bundle.putString("examAnswer", "");
            } else {
                mBuffer.deleteCharAt(mBuffer.length() - 1).append("]}");
                bundle.putString("examAnswer", mBuffer.toString());
            }
            bundle.putStringArrayList("data", data);
            // Posts with code 33, the same code the single-choice widget uses. It is sent on every
            // tap, including one that clears the last choice.
            EventBus.getDefault().post(new MessageEvent(bundle, 33));
        }
    }

    /**
     * 恢复答案选项的选中状态
     *
     * @param resultData
     */
    @Override
    protected void restoreResult(List<String> resultData) {
        // Marks row i as selected when resultData holds its position as a string; for example,
        // ["0","2"] selects rows 0 and 2. Rows not listed are left as they are, and no event is
        // posted.
        int count = mRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = mRadioGroup.getChildAt(i);
            for (Object result : resultData) {
                if (!result.equals(String.valueOf(i))) {
                    continue;
                }
                ImageView iv_choice = childView.findViewById(R.id.iv_choice);
                TextView tv_choice = childView.findViewById(R.id.tv_choice);
                childView.setSelected(true);
                iv_choice.setSelected(true);
                tv_choice.setSelected(true);
                break;
            }
        }
    }
}
