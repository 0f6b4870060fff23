/*
 * Loads a URL into an ImageView through Glide, with an optional placeholder and optional
 * rounded-corner or circular cropping; each public method builds RequestOptions and hands them to
 * load. load picks a RequestManager from the view's Context and skips the request when that
 * Context leads to a finishing or destroyed Activity. The shared instance is created on the first
 * getInstance call.
 */
package com.lannevan.hengtong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    public static ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void LoadImage(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    public void LoadImage(String url, ImageView imageView, int placeholder) {
        // The placeholder also serves as the error image, so a failed load shows the same
        // drawable.
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * 圆角图片
     */
    public void LoadRadianImage(String url, ImageView imageView, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image
        // that fills the view.
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)));
    }

    /**
     * 圆形图片
     */
    public void LoadCircleImage(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop());
    }

    private void load(String url, ImageView imageView, RequestOptions options) {
        RequestManager manager = with(imageView.getContext());
        if (manager != null) {
            manager.load(url).apply(options).into(imageView);
        }
    }

    // 页面已关闭时不再加载（Glide 对已销毁的 Activity 会抛异常）
    private RequestManager with(Context context) {
        Context c = context;
        // Follows getBaseContext through wrapper layers until it reaches an Activity or a context
        // that is not a wrapper.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
            return Glide.with(activity);
        }
        // Contexts that lead to no Activity, such as the application context, go to Glide with the
        // original context.
        return Glide.with(context);
    }
}
