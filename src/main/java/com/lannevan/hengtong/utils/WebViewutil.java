/*
 * A plain WebView subclass that adds nothing beyond the constructor used when inflating from XML.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页内容显示
 */
public class WebViewutil extends WebView {

    public WebViewutil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
