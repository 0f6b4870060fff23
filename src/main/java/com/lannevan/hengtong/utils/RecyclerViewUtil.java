/*
 * A RecyclerView that measures itself tall enough to lay out every row whenever its parent does
 * not fix its height exactly. A scrolling parent then scrolls the whole list, and the list does
 * not scroll inside it.
 */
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

    // 高度不固定时（如在ScrollView内）展开全部条目
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for its size, so the
            // size cannot spill into the two mode bits.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
