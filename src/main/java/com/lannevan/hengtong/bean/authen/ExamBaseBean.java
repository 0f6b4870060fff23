/*
 * Holds one exam question: its id, its text, a type flag and the selectable options as
 * ExamItemBean entries.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;
import java.util.List;

/**
 * 考试题目
 */
public class ExamBaseBean implements Serializable {
    private int questionId;
    private String questionName;
    /**
     * Any nonzero value, such as 1 or 2, means multiple choice, so code that checks the type
     * should compare it with 0 rather than with a specific multiple-choice code.
     */
    private int questionType;//0:单选，其他:多选
    private List<ExamItemBean> optionList;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<ExamItemBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<ExamItemBean> optionList) {
        this.optionList = optionList;
    }
}
