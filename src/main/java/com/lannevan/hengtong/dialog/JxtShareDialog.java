/*
 * Shows a share sheet with a cover image and two targets, WeChat Moments and WeChat chat, and
 * passes the chosen share to the UMeng social SDK. The constructor stores the share values and
 * calls show(), which builds the view. Each target button calls putShareData with its platform and
 * then dismisses. putShareData picks the media by type: "1" and "2" share a web page, "3" shares a
 * video, and any other value shares nothing. Share results go through mShareListener to a
 * ShareInterface held in a static field, so the last receiver set on any instance gets them.
 */
package com.lannevan.hengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 自定义分享对话框
 */

public class JxtShareDialog extends Dialog {

    private String title;
    private String url;
    private String imgPath;
    private String mContent;
    /**
     * Static, so setShareClick on one instance replaces the receiver for every instance. It must
     * be set before a share finishes, because the listener calls it without a null check.
     */
    private static JxtShareDialog.ShareInterface shareInterface;
    private String type;

    private Context mContext;

    public void setShareClick(JxtShareDialog.ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public JxtShareDialog(View view, Context context, String type, String url, String title, String content, String path) {
        super(context, R.style.mDialog);
        this.url = url;
        this.type = type;
        this.title = title;
        this.mContent = content;
        this.imgPath = path;
        this.mContext = context;
        show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        //获取dialog视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_jxt_share_choice_dialog, null);
        this.setContentView(view);

        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        RelativeLayout btn_pyq = view.findViewById(R.id.btn_pyq);
        RelativeLayout btn_wx = view.findViewById(R.id.btn_wx);
        ImageView btn_close = view.findViewById(R.id.btn_close);

        // The cover image comes from url passed through DataFlageUtil.getImgUrl, not from path;
        // path is only used as the share thumbnail.
        String coverStr = DataFlageUtil.getImgUrl(mContext, url);
        ImageLoaderUtil.getInstance().LoadImage(coverStr, iv_cover);


        //点击关闭
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击朋友圈
        btn_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is cast to Activity here, so the dialog must be built with an Activity
                // context, or this tap throws ClassCastException.
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.WEIXIN_CIRCLE);
                // The dialog closes right after the share is started; results still arrive through
                // mShareListener, which does not need the dialog to be showing.
                dismiss();
            }
        });
        //点击微信
        btn_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
    }

    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            JxtShareDialog.shareInterface.shareSucc(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the throwable is null the error is only dropped, and the receiver hears nothing
            // about it.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                JxtShareDialog.shareInterface.shareError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            JxtShareDialog.shareInterface.shareCancel(platform);
        }
    };

    /**
     * thumb is built from path before the branch; when path is empty, each branch uses the app
     * icon as the thumbnail instead.
     */
    public void putShareData(Activity activity, String type, String url, String tit, String content, String path, SHARE_MEDIA platform) {
        UMImage thumb = new UMImage(activity, path);
        // Types "1" and "2" build the same web share and differ only in the order the title and
        // description are set.
        if ("1".equals(type)) {//网址
            UMWeb web = new UMWeb(url);
            if (TextUtils.isEmpty(path)) {
                web.setThumb(new UMImage(activity, R.mipmap.icon));
            } else {
                web.setThumb(thumb);
            }
            web.setTitle(tit);
            web.setDescription(content);
            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
        } else if ("2".equals(type)) {
            UMWeb web = new UMWeb(url);
            if (TextUtils.isEmpty(path)) {
                web.setThumb(new UMImage(activity, R.mipmap.icon));
            } else {
                web.setThumb(thumb);
            }
            web.setDescription(content);
            web.setTitle(tit);
            new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
        } else if ("3".equals(type)) {
            // Type "3" shares url as a video rather than a web page, with the same thumbnail
            // fallback.
            UMVideo umVideo = new UMVideo(url);
            umVideo.setTitle(tit);
            if (TextUtils.isEmpty(path)) {
                umVideo.setThumb(new UMImage(activity, R.mipmap.icon));
            } else {
                umVideo.setThumb(thumb);
            }
            umVideo.setDescription(content);
            new ShareAction(activity).withMedia(umVideo).setPlatform(platform).setCallback(mShareListener).share();
        }
    }

    /**
     * Receives the three share outcomes; shareError is reached only when the SDK passes a non-null
     * throwable.
     */
    public interface ShareInterface {

        void shareSucc(SHARE_MEDIA share_media);

        void shareError(SHARE_MEDIA share_media, Throwable throwable);

        void shareCancel(SHARE_MEDIA share_media);
    }
}
