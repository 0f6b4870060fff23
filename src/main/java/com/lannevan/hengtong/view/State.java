/*
 * Person node in the family tree, holding the hasSheBao, hasYiBao and exist flags, a left-side
 * flag and an optional text label, plus the status inherited from MaritalStatus.
 */
package com.lannevan.hengtong.view;

public class State extends MaritalStatus {
    public boolean hasSheBao;
    public boolean hasYiBao;
    public boolean exist;

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public boolean isLeft;//是否左边的

    /**
     * Returns an empty string instead of null, so callers can show the label without a null check.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public void setText(String text) {
        this.text = text;
    }

    public String text;

    /**
     * Each new node starts on the left side with no text set.
     */
    public State(boolean hasSheBao, boolean hasYiBao, boolean exist) {
        this.hasSheBao = hasSheBao;
        this.hasYiBao = hasYiBao;
        this.exist = exist;
        isLeft = true;
    }

    public boolean isHasSheBao() {
        return hasSheBao;
    }

    public void setHasSheBao(boolean hasSheBao) {
        this.hasSheBao = hasSheBao;
    }

    public boolean isHasYiBao() {
        return hasYiBao;
    }

    public void setHasYiBao(boolean hasYiBao) {
        this.hasYiBao = hasYiBao;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
