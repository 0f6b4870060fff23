/*
 * Keeps at most one toast in a static field. Each new message cancels the previous toast before
 * showing, and removeToast cancels it and drops the reference.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具，只保留一个Toast
 */
public class ToastUtil {

    private static Toast toast;

    public static void showMessage(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so that the static field does not hold on to the calling
        // screen.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 页面销毁时移除引用
     */
    public static void removeToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
