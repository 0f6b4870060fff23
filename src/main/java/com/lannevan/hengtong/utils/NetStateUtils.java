/*
 * Reports connectivity from the active network only.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetStateUtils {

    /**
     * 0 无网络，1 WiFi，2 移动网络
     */
    public static int getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than WiFi, not just cellular, gives 2; a null manager or an
        // unconnected network already returned 0 above.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
