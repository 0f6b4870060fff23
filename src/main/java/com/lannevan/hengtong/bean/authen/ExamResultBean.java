/*
 * Holds the result of an exam: the integer score and a pass flag that is read through getPass.
 */
package com.lannevan.hengtong.bean.authen;

import java.io.Serializable;

/**
 * 考试结果
 */
public class ExamResultBean implements Serializable {
    private int score;
    private boolean pass;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean getPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
