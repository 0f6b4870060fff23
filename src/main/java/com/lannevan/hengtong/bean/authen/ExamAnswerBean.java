/*
 * Serializable holder for one exam answer: text, a boolean flag and a string list, stored without
 * checks.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 测试答案
 */
public class ExamAnswerBean implements Serializable {
    private String answer;
    private boolean isAnswer;
    private List<String> data;

    public String getAnswer() {
        return answer;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * This overload writes the boolean flag, not the text, so setAnswer(true) and
     * setAnswer("true") change different fields.
     */
    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
