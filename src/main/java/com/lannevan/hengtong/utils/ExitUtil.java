/*
 * Calls finishAllActivity when exit runs twice within 2000 ms of uptime; otherwise it records the
 * time and shows a toast.
 */
package com.lannevan.hengtong.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.lannevan.hengtong.api.MApplication;

/**
 * 再按一次退出程序
 */
public class ExitUtil {

    private static final int EXIT_TIME = 2000;
    private Activity activity;
    /**
     * Starting at -2000 makes the first call show the toast rather than exit.
     */
    private long lastBackTime = -EXIT_TIME;

    public ExitUtil(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        long now = SystemClock.uptimeMillis();
        if (now - lastBackTime < EXIT_TIME) {
            MApplication.getAppManager().finishAllActivity();
        } else {
            lastBackTime = now;
            ToastUtil.showMessage(activity, "再按一次退出程序");
        }
    }
}
