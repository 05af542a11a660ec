/*
 * Immutable pair of presenter and video data stored as one VideoStackManager stack entry;
 * isCurrentPlay and needResumeVideo compare the presenter by reference.
 */
package com.wellatro.video.intercut;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

/**
 * VideoStackData
 */
public class VideoStackData {
    public final IVideoPresenter mPresenter;
    public final IVideoData mData;

    public VideoStackData(IVideoPresenter presenter, IVideoData data) {
        this.mPresenter = presenter;
        this.mData = data;
    }

    public IVideoPresenter getPresenter() {
        return mPresenter;
    }

    public IVideoData getVideoData() {
        return mData;
    }
}
