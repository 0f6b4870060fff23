/*
 * A FrameLayout that lets its first child take its natural size in both directions and pans over
 * it with finger drags. Each drag is clamped so the view never scrolls before the child's start or
 * past its far edge. Only the child at index 0 is used for the bounds.
 */
package com.lannevan.hengtong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 横竖双向滚动的容器
 */
public class HVScrollView extends FrameLayout {

    private float lastX, lastY;

    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both specs are UNSPECIFIED, so the parent's size and the child's margins are ignored, and
     * the child may be wider and taller than this view.
     */
    @Override
    protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
        //子View宽高不受限制
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View child = getChildAt(0);
            // The new scroll is the old scroll plus how far the finger moved back. For example,
            // scrollX 100, lastX 300 and x 250 give 150, then clamped to 0..childWidth-width. A
            // child narrower than the view makes the upper bound negative, and max pins the scroll
            // at 0.
            int x = (int) Math.max(0, Math.min(getScrollX() + lastX - event.getX(), child.getWidth() - getWidth()));
            int y = (int) Math.max(0, Math.min(getScrollY() + lastY - event.getY(), child.getHeight() - getHeight()));
            scrollTo(x, y);
        }
        // Every event, DOWN included, records its position, so the first MOVE measures from the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the whole gesture, so the following MOVE events keep coming to
        // this view.
        return true;
    }
}
