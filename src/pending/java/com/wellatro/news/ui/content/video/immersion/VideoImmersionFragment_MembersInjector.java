package com.wellatro.news.ui.content.video.immersion;

import com.wellatro.news.ui.content.video.vine.VineContract;

import dagger.MembersInjector;

public final class VideoImmersionFragment_MembersInjector implements MembersInjector<VideoImmersionFragment> {

    /**
     * Writes the field directly, so mPresenter must stay non-private.
     */
    public static void injectMPresenter(VideoImmersionFragment instance, VineContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
