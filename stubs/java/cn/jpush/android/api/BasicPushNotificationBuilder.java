// Stand-in for JPush's BasicPushNotificationBuilder (push is not rebuilt): holds settings only.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
