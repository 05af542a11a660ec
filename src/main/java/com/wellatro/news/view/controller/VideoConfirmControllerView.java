/*
 * Concrete confirm overlay that uses the base class's checks and visibility rules unchanged. These
 * include the network checks before play and the one-time non-Wi-Fi toast.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.model.IVideoData;

public class VideoConfirmControllerView extends VideoBaseConfirmControllerView {

    public VideoConfirmControllerView(@NonNull Context context) {
        super(context);
    }

    public VideoConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showFlowPlayToast(IVideoData videoData) {
        // Delegates to the base, so the non-Wi-Fi notice is the same toast as in the parent class.
        super.showFlowPlayToast(videoData);
    }

}
