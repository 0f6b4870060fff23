/*
 * Bound service that downloads an APK to a fixed file, shows its progress in a custom foreground
 * notification, and then opens the system package installer on it. A client binds, gets the
 * DownloadBinder from onBind and calls startDownLoad with the URL and an Activity. That Activity
 * is kept in a field and used by later callbacks as context for formatting, toasts, the
 * notification channel, the pre-O notification builder and the installer launch. One notification
 * id is used throughout, so the foreground notification and each progress update replace the same
 * entry.
 */
package com.lannevan.hengtong.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.format.Formatter;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.zizoy.okgo.OkGo;
import com.zizoy.okgo.callback.FileCallback;
import com.zizoy.okgo.request.BaseRequest;
import com.zizoy.okgo.utils.OkLogger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateService extends Service {
    private int notificationId = 101;
    private String channelId = "hengtong_110";
    private DownloadBinder mBinder = new DownloadBinder();
    private Activity activity;

    /**
     * Created on first use and reused, so each progress update is built from the same builder
     * rather than a fresh one.
     */
    private NotificationCompat.Builder builder = null;

    /**
     * 下载安装包并在通知栏显示进度
     */
    public class DownloadBinder extends Binder {

        /**
         * Saves mActivity before starting the request because the callbacks and getNotification
         * read the activity field; a second call replaces it for all callbacks still running.
         */
        public void startDownLoad(String url, final Activity mActivity) {
            activity = mActivity;
            OkGo.get(url)
                    .execute(new FileCallback(MApplication.filePath, "update.apk") {  //文件下载时，可以指定下载的文件目录和文件名
                        @Override
                        public void onBefore(BaseRequest request) {
                            OkLogger.e("----文件开始下载----onSuccess--");
                            // Channels exist only from Android O, and the channel must be
                            // registered before a notification that names channelId is posted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getNotificationManager().createNotificationChannel(getChanneData());
                            }
                            startForeground(notificationId, getNotification("APP下载中...", 0));
                        }

                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            OkLogger.e("----文件下载完成----onSuccess--");
                            // The 100% notification is posted and cancelled right away, and
                            // stopForeground(true) removes it as well, so nothing stays in the bar
                            // while the installer opens.
                            getNotificationManager().notify(notificationId, getNotification("APP已下载完成", 100));
                            getNotificationManager().cancel(notificationId);
                            stopForeground(true);

                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            //判断是否是Android O以及更高的版本
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(activity, "com.lannevan.hengtong.provider", file);
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(activity, "com.lannevan.hengtong.provider", file);
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromFile(file);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            }
                            activity.startActivity(intent);
                        }

                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
                            // ①progress //进度 0-1--据此可实现进度条主动更新数字
                            // ②totalSize // 文件字节数 字节（b）
                            // ③currentSize 当前已下载文件大小 字节（b）
                            // ④networkSpeed // 网络速度 字节（b）
                            String cSize = Formatter.formatFileSize(activity, currentSize);
                            String tSize = Formatter.formatFileSize(activity, totalSize);
                            String netSpeed = Formatter.formatFileSize(activity, networkSpeed);
                            // Converts the 0–1 fraction to a percentage with two decimals:
                            // progress 0.12345 gives Math.round(1234.5) = 1235, then 12.35.
                            float v = Math.round(progress * 10000) * 1.0f / 100;
                            OkLogger.e("--" + cSize + "/" + tSize + "--" + netSpeed + "/S" + v + "%");
                            getNotificationManager().notify(notificationId, getNotification("APP下载中...", v));
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // 下载失败：去掉进度通知，退出前台，并告知用户
                            getNotificationManager().cancel(notificationId);
                            stopForeground(true);
                            Toast.makeText(activity, "更新包下载失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Builds a fresh RemoteViews on each call with the title, the percent text and a bar whose
     * maximum is 100. The bar takes the truncated value, so 12.35 shows as 12 while the text reads
     * 12.35%.
     */
    private Notification getNotification(String title, float progress) {
        RemoteViews contentViews = new RemoteViews(getPackageName(), R.layout.view_notify_load);
        contentViews.setImageViewResource(R.id.iv_pushIco, R.mipmap.push_icon); //图标
        contentViews.setTextViewText(R.id.tv_pushTitle, title); //文字
        contentViews.setTextViewText(R.id.tv_pushResult, progress + "%"); //数字
        contentViews.setProgressBar(R.id.pb_pushPlan, 100, (int) progress, false); //进度条

        if (builder == null) {
            // On O and later the builder is bound to channelId; earlier versions use the saved
            // activity as context, so startDownLoad must have run first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            } else {
                builder = new NotificationCompat.Builder(activity);
            }
        }

        builder.setSound(null);  //设置声音无
        builder.setLights(0, 0, 0); //设置灯光无
        // Keeps the frequent progress updates from sounding or vibrating again after the first
        // post.
        builder.setOnlyAlertOnce(true); //振动或声音一次
        builder.setVibrate(new long[]{0}); //振动和声音设置0什么都不设置
        builder.setSound(null); //设置声音无
        builder.setSmallIcon(R.mipmap.push_icon);
        builder.setContent(contentViews);

        // Only a finished download becomes dismissable by a tap; in-progress notifications stay.
        if (progress >= 100) {
            builder.setAutoCancel(true);//点击后消失
        } else {
            builder.setAutoCancel(false);//点击后不消失
        }
        return builder.build();
    }

    /**
     * Returns null below O; the only caller already checks for O. The light colour is resolved
     * through the saved activity, so startDownLoad must have set it.
     */
    private NotificationChannel getChanneData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "软件更新", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(ContextCompat.getColor(activity, R.color.color_00A5FF));
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(null, null);//设置无声音和无振动
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setDescription("示例软件更新");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            return notificationChannel;
        } else {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
