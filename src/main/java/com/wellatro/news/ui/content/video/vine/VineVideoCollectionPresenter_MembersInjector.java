/*
 * Dagger members injector that fills VineVideoCollectionPresenter's prefetchHelper field.
 * injectMembers asks the provider for a helper on each call and assigns it through the static
 * injectPrefetchHelper, which a component can also call directly with a helper it already holds.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VineVideoCollectionPresenter_MembersInjector implements MembersInjector<VineVideoCollectionPresenter> {
    private final Provider<VideoCollectionPrefetchHelper> prefetchHelperProvider;

    public VineVideoCollectionPresenter_MembersInjector(Provider<VideoCollectionPrefetchHelper> prefetchHelperProvider) {
        this.prefetchHelperProvider = prefetchHelperProvider;
    }

    public static MembersInjector<VineVideoCollectionPresenter> create(Provider<VideoCollectionPrefetchHelper> prefetchHelperProvider) {
        return new VineVideoCollectionPresenter_MembersInjector(prefetchHelperProvider);
    }

    @Override
    public void injectMembers(VineVideoCollectionPresenter instance) {
        injectPrefetchHelper(instance, prefetchHelperProvider.get());
    }

    public static void injectPrefetchHelper(VineVideoCollectionPresenter instance, VideoCollectionPrefetchHelper helper) {
        // Direct assignment works only because prefetchHelper is public in the presenter.
        instance.prefetchHelper = helper;
    }
}
