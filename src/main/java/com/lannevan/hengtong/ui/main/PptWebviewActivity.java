/*
 * Shows a document whose address comes in the launch extras inside a WebView, by passing that
 * address, encoded, as the src query parameter of a fixed online viewer page. initData reads the
 * "url" and "title" extras, then configures the WebView and starts the load. codeLogic adds the
 * back button and sets the title from the value initData stored. The back key first steps back
 * through the WebView's history and only then leaves the screen.
 */
package com.lannevan.hengtong.ui.main;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;

public class PptWebviewActivity extends SuperActivity {
    @BindView(R.id.webview)
    WebView mwebView;
    /**
     * Empty unless extras exist; if extras exist but lack a key, getString returns null and
     * replaces this default.
     */
    private String urlStr = "";
    private String titleStr="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webivew;
    }


    @Override
    protected void initData() {
        super.initData();
        //获取传过来的值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            urlStr = bundle.getString("url");
            titleStr=bundle.getString("title");
        }
        initview();
    }


    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle(titleStr);
    }

    private void initview() {
        //声明WebSettings子类
        WebSettings mWebSettings = mwebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //提高渲染的优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //是否使用内置的缩放机制
        mWebSettings.setBuiltInZoomControls(false);
        //DOM Storage
        mWebSettings.setDomStorageEnabled(true);
        //webView是否支持多窗口。
        mWebSettings.setSupportMultipleWindows(false);
        /**
         * 用于设置WebView是否支持缩放
         */
        mWebSettings.setSupportZoom(false);
        /**
         *启动有视窗支援
         * 用于表示该WebView是否支持HTML的“视窗”标签或使用加载的网页是否使用宽视图视口。
         * 设为 false时，布局宽度总是与 WebView 控件宽度相同。
         * 设为 true 时，当前页面可能完全按照原始（的）布局进行渲染，
         * 即使该页面没有定义一个视窗或视窗具有大于控件宽度的属性。
         */
        mWebSettings.setUseWideViewPort(true);
        /**
         * 用于设置是否允许 WebView 载入页面的页面，即使该页面的宽度比WebView的宽度要大。
         * 如果该页面太宽，你可以使用该设置来允许 WebView显示整个页面内容，而不会造成横向滚动。
         */
        mWebSettings.setLoadWithOverviewMode(true);
        /**
         *当获取焦点时，告知View是否需要从先前的文本框开始通过本地导航来显示焦点
         */
        mWebSettings.setNeedInitialFocus(true);
        //设置布局方式 SINGLE_COLUMN：将所有内容移到 WebView 层的一个单独的栏
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists from API 21; because the check is strictly greater than
        // LOLLIPOP, it runs only from API 22 upward.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            //允许加载https和http的混合内容
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /**
         * 是否阻止加载网络图片，false 为加载图片
         */
        mWebSettings.setBlockNetworkImage(false);

        // Uri.encode escapes the document address so its own reserved characters stay inside one
        // parameter, e.g. "a b&c" becomes "a%20b%26c".
        mwebView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(urlStr));
        mwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("---------->", url);
                view.loadUrl(url);

                return true;
            }

        });

    }

    /**
     * 设置返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while the WebView has history only goes back one page and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mwebView.canGoBack()) {
            mwebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, finishActivityForResult is called with null and the key is
            // still passed on to super.
            finishActivityForResult(null);
        }
        return super.onKeyDown(keyCode, event);

    }


}
