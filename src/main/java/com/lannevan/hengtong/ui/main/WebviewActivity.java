/*
 * Loads the url extra in a WebView under the title extra, and lets the back key step back through
 * the page history before leaving the screen.
 */
package com.lannevan.hengtong.ui.main;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;

/**
 * 网页页面，传入title和url
 */
public class WebviewActivity extends SuperActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webivew;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());//链接在本页面打开
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; on the first page it falls through
        // to the inherited key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
