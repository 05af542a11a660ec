package com.wellatro.news.ui.content.video;

import dagger.MembersInjector;

/**
 * Dagger member injection: assigns the presenter straight into the activity's field.
 */
public final class VideoImmerseActivity_MembersInjector implements MembersInjector<VideoImmerseActivity> {
    public static void injectMPresenter(VideoImmerseActivity instance, VideoImmerseContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
