/*
 * An HVScrollView subclass that hands every touch to the attached ZoomView and reports it as
 * consumed, so the parent class's own touch handling never runs. setZoomView must be called before
 * any touch arrives.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lannevan.hengtong.view.HVScrollView;

public class MyFL extends HVScrollView {

    ZoomView zoomView;

    public MyFL(Context context) {
        super(context);
    }

    public MyFL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(ZoomView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        zoomView.onTouchEvent(event);
        return true;
    }
}
