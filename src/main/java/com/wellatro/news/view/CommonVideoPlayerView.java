/*
 * A plain video player view that only stores its presenter and reports itself as non-nullable,
 * leaving the rest to BaseVideoPlayerView. VideoViewFactory uses it for types without a dedicated
 * view and for VR types when the VR plugin is not installed.
 */
package com.wellatro.news.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.BaseVideoPlayerView;

/**
 * 通用播放器，VR 插件不可用时也用它替代
 */
public class CommonVideoPlayerView extends BaseVideoPlayerView {

    public CommonVideoPlayerView(@NonNull Context context) {
        super(context);
    }

    public CommonVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 也可以用其他方式传入presenter
     */
    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mVideoPresenter = presenter;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

}
