/*
 * Adds no behavior of its own; both constructors just pass through, and the two-argument one
 * serves XML inflation.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 家系图的画布：拖动由MoveZoomRelativeLayout完成
 */
public class ZoomView extends MoveZoomRelativeLayout {

    public ZoomView(Context context) {
        super(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
