/*
 * Reads and writes single string or boolean entries in the named private SharedPreferences file,
 * returning the default when the key is absent.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;

/**
 * 本地数据存储（SharedPreferences，文件名由参数指定）
 */
public class DataUtil {

    public static String getStringData(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setStringData(Context context, String fileName, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this sees the new value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String fileName, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setBooleanData(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
