package com.wellatro.news.ui.content.web;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a page's video while it plays in full screen, over the whole window. It is black behind
 * the video and keeps every touch, so nothing under it reacts.
 */
public class WebFullscreenContainer extends FrameLayout {

    public WebFullscreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
