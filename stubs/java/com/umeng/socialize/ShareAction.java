// Stand-in for Umeng's ShareAction (share is not rebuilt): nothing is shared, answers onCancel later.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    // 回调都在主线程稍后发出，不在 share() 之内
    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Umeng's ShareAction opens the chosen platform to share; here nothing is
                    // shared and each share ends cancelled.
                    listener.onStart(platform);
                    listener.onCancel(platform);
                }
            }
        });
    }
}
