/*
 * A plain EditText subclass; since its only constructor takes attributes, it is built from XML
 * layouts.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索输入框
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
