/*
 * Dagger members injector for VideoImmerseActivity: injectMembers takes one presenter from the
 * provider and stores it in the activity's mPresenter field.
 */
package com.wellatro.news.ui.content.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoImmerseActivity_MembersInjector implements MembersInjector<VideoImmerseActivity> {
    private final Provider<VideoImmerseContract.Presenter> mPresenterProvider;

    public VideoImmerseActivity_MembersInjector(Provider<VideoImmerseContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoImmerseActivity> create(Provider<VideoImmerseContract.Presenter> mPresenterProvider) {
        return new VideoImmerseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoImmerseActivity instance) {
        // get() runs once per injection; whether that yields a new or shared presenter depends on
        // the provider's binding scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }
    public static void injectMPresenter(VideoImmerseActivity instance, VideoImmerseContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
