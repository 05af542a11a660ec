package com.wellatro.news.ui.content.video.vine;

import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;

import dagger.MembersInjector;

public final class VineVideoCollectionPresenter_MembersInjector implements MembersInjector<VineVideoCollectionPresenter> {

    /**
     * Writes prefetchHelper directly, so that field must stay visible within this package.
     */
    public static void injectPrefetchHelper(VineVideoCollectionPresenter instance, VideoCollectionPrefetchHelper helper) {
        instance.prefetchHelper = helper;
    }
}
