// Stand-in for Umeng's UMImage (share is not rebuilt): loads nothing, so any url (even "") is fine.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
