/*
 * Renders a single-choice question in the same way as the multiple-choice widget. Rows are built
 * per option under exam_group, saved answers are restored through the base class, and each tap
 * posts the choice on the EventBus with code 33. A tap first clears every row and then selects the
 * tapped one, so at most one row is selected at a time. The answer string carries a single option
 * id rather than an array, and the title is tagged 单选题.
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

public class ExamSingleWidget extends BaseExamWidget implements View.OnClickListener {

    /**
     * This is used as a plain container. Selection lives in each row's selected flag, not in a
     * checked state.
     */
    protected RadioGroup mRadioGroup;

    public ExamSingleWidget(Context context) {
        super(context);
    }

    public ExamSingleWidget(Context context, AttributeSet attributeSet) {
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

    @Override
    protected void invalidateData() {
        mRadioGroup = (RadioGroup) findViewById(R.id.exam_group);
        List<ExamItemBean> itemBeans = mQuestion.getOptionList();
        if (itemBeans != null) {
            int size = itemBeans.size();
            for (int index = 0; index < size; index++) {
                View view = initRadioButton(itemBeans.get(index), index);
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
        tags.add("单选题");
        exam_title.setContentAndTag(mQuestion.getQuestionName(), tags, R.layout.view_exam_text_tag);
    }

    /**
     * 单选
     */
    private View initRadioButton(ExamItemBean itemBean, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_exam_radio_button, null);
        ImageView iv_choice = view.findViewById(R.id.iv_choice);
        TextView tv_choice = view.findViewById(R.id.tv_choice);
        tv_choice.setText(itemBean.getOptionContent());
        iv_choice.setBackgroundResource(R.drawable.btn_exam_item_single);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clearing every row, the tapped one included, is what keeps the selection to a single
        // row.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View childView = mRadioGroup.getChildAt(i);
            ImageView iv_choice = childView.findViewById(R.id.iv_choice);
            TextView tv_choice = childView.findViewById(R.id.tv_choice);
            childView.setSelected(false);
            iv_choice.setSelected(false);
            tv_choice.setSelected(false);
        }
        ImageView iv_choice = view.findViewById(R.id.iv_choice);
        TextView tv_choice = view.findViewById(R.id.tv_choice);
        // The loop above has just cleared the tapped row, so this check finds it unselected and
        // the else branch selects it. Tapping the chosen row again therefore keeps it chosen.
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
     * 更新数据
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
            int count = mRadioGroup.getChildCount();
            ArrayList<String> data = new ArrayList<>();
            // Example: with option ids 5, 8 and 7 and row 1 selected, data becomes ["1"] and
            // examAnswer becomes {"questionId":12,"selected":8}.
            for (int i = 0; i < count; i++) {
                View view = mRadioGroup.getChildAt(i);
                if (view.isSelected()) {
                    data.add(i + "");
                    if (mQuestion.getOptionList() != null && mQuestion.getOptionList().size() > 0) {
                        mBuffer.append("\"selected\":");
                        mBuffer.append(mQuestion.getOptionList().get(i).getOptionId());
                    }
                }
            }
            mBuffer.append("}");
            bundle.putStringArrayList("data", data);
            // Unlike the multiple-choice widget, examAnswer is always the built string, even when
            // no row is selected.
            bundle.putString("examAnswer", mBuffer.toString());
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
        // Selects each row whose position appears in resultData as a string; for example, ["1"]
        // selects row 1. Rows not listed are left unchanged, and no event is posted.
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
