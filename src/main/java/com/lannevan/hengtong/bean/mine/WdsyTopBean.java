/*
 * Serializable header group that pairs a title string with a list of WdsyItemBean rows.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的收益上部bean，为适配器的head形式
 */
public class WdsyTopBean implements Serializable {
    private String headTitle;
    private List<WdsyItemBean> items;

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public List<WdsyItemBean> getItems() {
        return items;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getItems(), and items is null until set.
     */
    public void setItems(List<WdsyItemBean> items) {
        this.items = items;
    }
}
