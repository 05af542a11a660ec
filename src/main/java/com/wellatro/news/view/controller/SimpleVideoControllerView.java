/*
 * Minimal video controller that inflates its own plain layout and stores the presenter in the
 * inherited field. It ignores single and double taps and reports itself as non-nullable. All other
 * behaviour is inherited unchanged.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.R;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;

public class SimpleVideoControllerView extends BaseVideoControllerView {

    public SimpleVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public SimpleVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        // Only the layout differs. Widget lookup and setup come from the inherited methods.
        LayoutInflater.from(getContext()).inflate(R.layout.video_simple_controller_view, this, true);
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mVideoPresenter = videoPresenter;
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
