// Stand-in for Aliyun OSS's OSSLog: writes to logcat.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    public static void logDebug(String msg) {
        Log.d("OSS-Android-SDK", msg);
    }

    public static void logError(String msg) {
        Log.e("OSS-Android-SDK", msg);
    }
}
