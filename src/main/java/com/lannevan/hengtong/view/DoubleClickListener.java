/*
 * Click listener that calls onDoubleClick when two clicks land less than one second apart, tracked
 * by one static timestamp shared by every instance.
 */
package com.lannevan.hengtong.view;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    //双击的间隔事件
    private static final long DOUBLE_TIME = 1000;
    //记录上次点击的时间，初始为0
    private static long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
            //当时双击的时候
            onDoubleClick(view);
            // Resetting to 0 makes a third quick click start a new pair instead of firing again.
            lastClickTime = 0;
        } else {
            //当时单击的时候
            lastClickTime = currentTimeMillis;
        }
    }

    public abstract void onDoubleClick(View view);
}
