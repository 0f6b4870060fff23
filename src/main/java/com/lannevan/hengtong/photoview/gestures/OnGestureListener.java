/*
 * Callbacks for drags by distance, flings with start point and velocity, and scaling about a focus
 * point.
 */
package com.lannevan.hengtong.photoview.gestures;

public interface OnGestureListener {
    void onDrag(float distanceX,float distanceY);

    void onFling(float startX,float startY,float velocityX,float velocityY);

    void onScale(float scaleFactor,float focusX,float focusY);
}
