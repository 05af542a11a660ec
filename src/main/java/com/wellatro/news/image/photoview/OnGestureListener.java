/*
 * Callbacks for drag, fling and scale gestures, giving movement deltas, start point with velocity,
 * or scale factor with focus point.
 */
package com.wellatro.news.image.photoview;

public interface OnGestureListener {
    void onDrag(float deltaX, float deltaY);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
