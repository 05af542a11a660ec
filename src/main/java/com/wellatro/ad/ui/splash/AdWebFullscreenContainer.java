package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the web page's full screen video over the window's decor view: black behind the video,
 * and it takes the touches so that they don't reach the page below.
 */
public class AdWebFullscreenContainer extends FrameLayout {

    public AdWebFullscreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
