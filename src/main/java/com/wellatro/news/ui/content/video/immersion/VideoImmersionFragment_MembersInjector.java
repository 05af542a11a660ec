/*
 * Sets the fragment's mPresenter field from a provider. injectMembers draws one presenter per call
 * and passes it to the static setter, which callers can also use directly with a presenter they
 * already hold.
 */
package com.wellatro.news.ui.content.video.immersion;

import com.wellatro.news.ui.content.video.vine.VineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoImmersionFragment_MembersInjector implements MembersInjector<VideoImmersionFragment> {
    private final Provider<VineContract.Presenter> mPresenterProvider;

    public VideoImmersionFragment_MembersInjector(Provider<VineContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoImmersionFragment> create(Provider<VineContract.Presenter> mPresenterProvider) {
        return new VideoImmersionFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoImmersionFragment instance) {
        // The provider is asked on every injection, so a second injection assigns whatever the
        // provider returns that time.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(VideoImmersionFragment instance, VineContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
