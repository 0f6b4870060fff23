/*
 * Shows an H5 detail page in a WebView with JavaScript on. The address is a host string resource
 * plus "detaile?type=" and the type extra. Back steps through page history before leaving the
 * screen.
 */
package com.lannevan.hengtong.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;

public class TwjsWebActivity extends SuperActivity {
    private String typeStr="";
    @BindView(R.id.mWebView)
    WebView mWebView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_twjs_web;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            // Stays empty without extras or without a "type" key.
            typeStr = bundle.getString("type", "");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("图文介绍");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // For a type of "3", the address ends in "detaile?type=3".
        final String webUrl = getResources().getString(R.string.service_host_h5_address)+"detaile?type="+typeStr;
        mWebView.loadUrl(webUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns through WebView history first; on the first page it calls
        // finishActivityForResult(null) and then still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            finishActivityForResult(null);
        }
        return super.onKeyDown(keyCode, event);
    }
}
