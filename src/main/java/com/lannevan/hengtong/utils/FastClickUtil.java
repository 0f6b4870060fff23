/*
 * One static timestamp is shared by every caller across the app.
 */
package com.lannevan.hengtong.utils;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class FastClickUtil {

    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * 距上次调用已过 500ms 返回 true（可以继续），过快返回 false
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean pass = now < lastClickTime || now - lastClickTime >= MIN_DELAY_TIME;
        // Updated even on rejected calls: taps at 1000, 1300 and 1700 ms give true, false and
        // false.
        lastClickTime = now;
        return pass;
    }
}
