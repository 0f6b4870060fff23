/*
 * A WebView that every constructor sets up the same way: JavaScript is on, caching is off, links
 * open inside the view itself, and images shrink to the view width once each page finishes
 * loading. A long press on an image is reported with the image URL through LongClickBack. The
 * client and the long-click listener are installed in initWebData, so a later setWebViewClient or
 * setOnLongClickListener call replaces that behaviour.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MWebViewUtil extends WebView implements View.OnLongClickListener {

    public MWebViewUtil(Context context) {
        super(context);
        initWebData();
    }

    public MWebViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebData();
    }

    public MWebViewUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebData();
    }

    private LongClickBack longClickBack;

    public void setLongClickBack(LongClickBack longClickBack) {
        this.longClickBack = longClickBack;
    }

    @Override
    public boolean onLongClick(View view) {
        // getExtra holds the image URL only for IMAGE_TYPE hits. Other targets, such as links or
        // text, are ignored.
        HitTestResult htResult = getHitTestResult();
        if(htResult.getType() == HitTestResult.IMAGE_TYPE){
            if(longClickBack!=null)
                longClickBack.onLongClickBack(htResult.getExtra());
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }

    private void initWebData() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ArticleWebViewClient articleWebViewClient = new ArticleWebViewClient();
        setWebViewClient(articleWebViewClient);
        setOnLongClickListener(this);
    }


    /**
     * web图片自适应
     */
    private void imgReset() {
        // Sets max-width 100% and height auto on every img, so wide images fit the view and keep
        // their aspect ratio.
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +"var img = objs[i];   " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，调用、js
            imgReset();
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigated URL is loaded in this same view, and returning true stops the system
            // from handling it elsewhere.
            view.loadUrl(url);
            return true;// 是否覆盖url 是否拦截
        }
    }

    public interface LongClickBack{
        void onLongClickBack(String imgUrl);
    }
}
