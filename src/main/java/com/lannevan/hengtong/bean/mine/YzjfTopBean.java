/*
 * Serializable list header that joins a title string with its YzjfItemBean rows.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Description:列表头部标题及其条目
 */
public class YzjfTopBean implements Serializable {
    private String headTitle;
    private List<YzjfItemBean> items;

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public List<YzjfItemBean> getItems() {
        return items;
    }

    /**
     * The list is stored by reference, not copied, and getItems() returns null until this setter
     * runs.
     */
    public void setItems(List<YzjfItemBean> items) {
        this.items = items;
    }
}
