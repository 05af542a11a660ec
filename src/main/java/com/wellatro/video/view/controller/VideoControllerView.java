/*
 * Concrete controller view that inflates a simple controller layout into itself and keeps the
 * presenter it is given; both tap callbacks do nothing here.
 */
package com.wellatro.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.R;
import com.wellatro.video.presenter.IVideoPresenter;

public class VideoControllerView extends BaseVideoControllerView {

    public VideoControllerView(@NonNull Context context) {
        super(context);
    }

    public VideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        // attachToRoot is true, so the views in the inflated layout become direct children of this
        // view.
        LayoutInflater.from(getContext()).inflate(R.layout.video_simple_controller_view, this, true);
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // Stores the presenter in the inherited field without a null check.
        mVideoPresenter = presenter;
    }

    /**
     * Returning false marks this as a real view, unlike NullableVideoView.
     */
    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }
}
