/*
 * Contract for a touch gesture detector: it consumes motion events, reports whether scaling is in
 * progress, and takes one listener.
 */
package com.lannevan.hengtong.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
