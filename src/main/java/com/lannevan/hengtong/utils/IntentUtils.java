/*
 * Builds a package-scheme Uri from getPackageName so the settings screen shows this app; it is
 * started from the given Activity, so no new-task flag is needed.
 */
package com.lannevan.hengtong.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转工具
 */
public class IntentUtils {

    /**
     * 打开本应用的设置页（开启权限）
     */
    public static void goSetPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
