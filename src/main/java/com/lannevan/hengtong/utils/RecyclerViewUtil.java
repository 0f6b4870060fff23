package com.lannevan.hengtong.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表，用于ScrollView内
 */
public class RecyclerViewUtil extends RecyclerView {

    public RecyclerViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
