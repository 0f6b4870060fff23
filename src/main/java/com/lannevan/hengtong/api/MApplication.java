/*
 * An Application subclass that prepares app-wide state at startup and keeps track of open
 * activities. onCreate gives the application to NetworkUtils and picks the directory for
 * downloads. AppManager is created lazily by getAppManager; it records the activities added to it
 * and can finish one of them or all of them.
 */
package com.lannevan.hengtong.api;

import android.app.Activity;
import android.app.Application;

import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口
 */
public class MApplication extends Application {

    /**
     * 下载文件保存的目录（FileProvider 的路径内）
     */
    public static String filePath;

    private static AppManager appManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // 网络请求要先设置application才能拼接地址和读取token
        NetworkUtils.getNetworkUtils().setApplication(this);
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the
        // internal files directory is used instead.
        filePath = getExternalFilesDir(null) != null
                ? getExternalFilesDir(null).getAbsolutePath() : getFilesDir().getAbsolutePath();
    }

    /**
     * Activity栈管理
     */
    public static AppManager getAppManager() {
        if (appManager == null) {
            appManager = new AppManager();
        }
        return appManager;
    }

    /**
     * 开始定位
     */
    public void startLocate() {
    }

    public static class AppManager {

        private final List<Activity> activities = new ArrayList<>();

        public void addActivity(Activity activity) {
            activities.add(activity);
        }

        public void finishActivity(Activity activity) {
            // finish() is called only for an activity that was tracked and is not already
            // finishing.
            if (activities.remove(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }

        public void finishAllActivity() {
            // Iterating over a copy keeps the loop independent of any change made to activities
            // while finishing.
            for (Activity activity : new ArrayList<>(activities)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }
}
