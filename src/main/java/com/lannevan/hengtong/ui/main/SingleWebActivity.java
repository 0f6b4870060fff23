/*
 * Shows one HTML page supplied by the server. The type and title extras from the launching intent
 * go to the SingleP presenter, whose getSingleSuccess callback sets the returned title and loads
 * the returned content into the web view. initData must run before codeLogic, because codeLogic
 * uses the presenter and the extras that initData reads.
 */
package com.lannevan.hengtong.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.SingleBean;
import com.lannevan.hengtong.presenter.main.SingleP;
import com.lannevan.hengtong.utils.MWebViewUtil;

/**
 *
 * 单页面Web页面
 */
public class SingleWebActivity extends SuperActivity implements SingleP.Face{

    @BindView(R.id.mWebView)
    MWebViewUtil mWebView;

    private SingleP singleP;
    /**
     * Both stay empty when the intent has no extras; a missing key yields null from
     * Bundle.getString.
     */
    private String typeStr = "";
    private String titleStr = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_web;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            typeStr = bundle.getString("type");
            titleStr = bundle.getString("title");
        }
        singleP = new SingleP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // The title from the intent shows until the server response replaces it.
        setTitle(titleStr);
        singleP.getSingleInfo(typeStr,true);
    }

    @Override
    public void getSingleSuccess(SingleBean result) {
        if (null != result){
            setTitle(result.getTitle());
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);    //设置能够解析Javascript
            // The content is HTML text, not a URL, so it is loaded with no base URL and no history
            // URL.
            mWebView.loadDataWithBaseURL(null, result.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { //表示按返回键时的操作
            mWebView.goBack();   //后退
            return true;
        }
        // With no page history left, back calls finishActivityForResult, and the key event still
        // reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishActivityForResult(null);
        }
        return super.onKeyDown(keyCode, event);
    }

}
