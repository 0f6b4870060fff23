// Stand-in for OkGo's OkLogger: writes to logcat.
package com.zizoy.okgo.utils;

import android.util.Log;

public class OkLogger {

    public static void e(String msg) {
        Log.e("OkGo", msg);
    }
}
