/*
 * Shows a share-choice popup and sends one piece of content through the social share library to
 * whichever platform row the user taps. The constructor stores the content type, link, title,
 * description and thumbnail. initLayout wires a cancel label and four platform rows, and each row
 * passes the stored values and a fixed platform to putShareData, then calls dismissPop. The
 * library reports each outcome to mShareListener, which forwards it to the ShareInterface given
 * through setShareClick.
 */
package com.lannevan.hengtong.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.hengtong.R;

public class SharePopUtil extends CorePopUtil {
    /**
     * Each popup has its own listener. It must be set before any share result arrives, because the
     * callbacks below call it without a null check.
     */
    private ShareInterface shareInterface;
    private String url;
    private String type;
    private String title;
    private String mContent;
    private String imgPath;
    /**
     * Every share casts this to Activity, so the context passed to the constructor must be an
     * Activity or the share throws ClassCastException.
     */
    private Context mContext;

    public SharePopUtil(View rootView, Context context,String shareType,String shareData,String shareTitle,String shareContent,String shareImg) {
        super(rootView, context, R.layout.view_pop_share_choice);
        url = shareData;//图文分享链接
        type = shareType;//分享内容类型
        title = shareTitle;//分享内容标题
        mContent = shareContent;//分享内容介绍
        imgPath = shareImg;//分享内容缩略图
        mContext = context;
    }

    /**
     * Receives the outcome of every ShareAction built in putShareData; onStart is only logged, and
     * the other three results go to shareInterface.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks","platform"+platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareInterface.shareSucc(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // With a null throwable nothing is logged or forwarded, so the ShareInterface hears
            // nothing about that share.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
                shareInterface.shareError(platform,t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareInterface.shareCancel(platform);
        }
    };
    //根据类型（type）处理分享的数据
    public void putShareData(Activity activity,String type,String urlStr,String title,String content,String imgUrl,SHARE_MEDIA share_media){
        // The parameters shadow the fields of the same names, so callers pass the stored fields in
        // explicitly. This thumbnail is built from imgUrl first, but it is only used when imgUrl
        // is non-empty; an empty or null imgUrl falls back to the bundled R.mipmap.icon.
        UMImage thumb =  new UMImage(activity, imgUrl);
        // Types "1" and "2" both share urlStr as a web link with title, description and thumbnail,
        // differing only in setter order, and "3" shares it as a video. Any other type, null
        // included, starts no share, so no callback reaches the listener.
        if("1".equals(type)){//图文分享click
            UMWeb web = new UMWeb(urlStr);
            if (TextUtils.isEmpty(imgUrl)){
                web.setThumb(new UMImage(activity,R.mipmap.icon));
            }else {
                web.setThumb(thumb);
            }
            web.setTitle(title);
            web.setDescription(content);
            new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
        }else if("2".equals(type)){
            UMWeb web = new UMWeb(urlStr);
            if (TextUtils.isEmpty(imgUrl)){
                web.setThumb(new UMImage(activity,R.mipmap.icon));
            }else {
                web.setThumb(thumb);
            }
            web.setDescription(content);
            web.setTitle(title);
            new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
        }else if("3".equals(type)){
            UMVideo video = new UMVideo(urlStr);
            video.setTitle(title);
            if (TextUtils.isEmpty(imgUrl)){
                video.setThumb(new UMImage(activity,R.mipmap.icon));
            }else {
                video.setThumb(thumb);
            }
            video.setDescription(content);
            new ShareAction(activity).withMedia(video).setPlatform(share_media).setCallback(mShareListener).share();
        }
    }
    //微信好友分享
    public void goSharewX(){
        // Shares the stored content to WeChat friends without going through the popup; this is the
        // same call the rl_wx row makes, minus dismissPop.
        putShareData((Activity)mContext,type,url,title,mContent, imgPath,SHARE_MEDIA.WEIXIN);
    }
    //微信朋友圈分享
    public void goSharePyq(){
        putShareData((Activity)mContext,type,url,title,mContent, imgPath,SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    //第三方分享的回调监听
    public interface ShareInterface{
        /**
         * Called from mShareListener: shareSucc on onResult, shareError only for a non-null
         * throwable, and shareCancel on onCancel.
         */
        void shareSucc(SHARE_MEDIA platform);
        void shareError(SHARE_MEDIA platform, Throwable t);
        void shareCancel(SHARE_MEDIA platform);
    }
    public void setShareClick(ShareInterface shareInterfaceData){
        shareInterface =shareInterfaceData;
    }
    @Override
    public void initLayout(View rootView,Context context) {
        // These ids must exist in rootView's layout, or the setOnClickListener calls below throw
        // NullPointerException.
        TextView tvShareCancle = (TextView) rootView.findViewById(R.id.tv_share_cancle);
        RelativeLayout rlWx = (RelativeLayout) rootView.findViewById(R.id.rl_wx);
        RelativeLayout rlPyq = (RelativeLayout) rootView.findViewById(R.id.rl_pyq);
        RelativeLayout rlQq = (RelativeLayout) rootView.findViewById(R.id.rl_qq);
        RelativeLayout rlKj = (RelativeLayout) rootView.findViewById(R.id.rl_kj);

        tvShareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        //被点击的微信朋友圈时
        rlPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share starts first and dismissPop follows, so the popup closes without
                // waiting; the outcome arrives later through mShareListener.
                putShareData((Activity) mContext,type,url,title,mContent,imgPath,SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPop();
            }
        });

        //被点击的微信时
        rlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext,type,url,title,mContent,imgPath,SHARE_MEDIA.WEIXIN);
                dismissPop();
            }
        });
        //被点击QQ
        rlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext,type,url,title,mContent,imgPath,SHARE_MEDIA.QQ);

                dismissPop();
            }
        });
        //被点击qq空间
        rlKj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext,type,url,title,mContent,imgPath,SHARE_MEDIA.QZONE);
                dismissPop();
            }
        });
    }

}
