/*
 * Holds one answer option of an exam question, pairing an option id with the option text listed in
 * ExamBaseBean's optionList.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;

/**
 * 题目选项
 */
public class ExamItemBean implements Serializable {
    private int optionId;
    private String optionContent;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }
}
