/*
 * Callback that receives raw touch events; VineFloatView forwards each event and ignores the
 * result.
 */
package com.wellatro.video.view.controller;

import android.view.MotionEvent;

public interface OnDispatchTouchEvent {

    boolean dispatchTouchEvent(MotionEvent ev);
}
