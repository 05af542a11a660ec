/*
 * Extends VideoContinuousControllerViewV2 so that after an activity pause, the next resume
 * refreshes the play/pause icon and shows the controls without animation, with 3000 passed as the
 * delay.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImmerseVideoControllerView extends VideoContinuousControllerViewV2 {
    public boolean isPause = false;

    public ImmerseVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public ImmerseVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmerseVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        isPause = true;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Only a resume that follows a recorded pause does the refresh; the flag is then cleared,
        // so a later resume without a pause does nothing extra.
        if (isPause) {
            updatePlayPauseIcon();
            show(false, 3000);
            isPause = false;
        }
    }
}
