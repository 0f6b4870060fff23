// Stand-in for Umeng's UMShareAPI (sign-in is not rebuilt): every platform answers with one fixed profile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    // onStart，然后在主线程回调 onComplete（openid 每个平台固定）
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                data.put("openid", "openid_" + platform.name().toLowerCase());
                data.put("name", platform + "用户");
                data.put("iconurl", "");
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /**
     * Does nothing here; Umeng's version passes the result on to a platform sign-in that is under
     * way.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
