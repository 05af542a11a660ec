/*
 * Builds XimaPresenter for injection from an album-info provider and a refresh-presenter provider.
 * Each get() calls both providers and the constructor, so every call creates a new presenter,
 * which registers itself on the refresh presenter it receives.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPresenter_Factory implements Factory<XimaPresenter> {
    @Override
    public XimaPresenter get() {
        return provideInstance(albumInitialInfoProvider, refreshPresenterProvider);
    }

    public static XimaPresenter provideInstance(Provider<AlbumInitialInfo> parameterProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
        return new XimaPresenter(parameterProvider.get(), refreshPresenterProvider.get());
    }

    public static XimaPresenter_Factory create(Provider<AlbumInitialInfo> parameterProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
        return new XimaPresenter_Factory(parameterProvider, refreshPresenterProvider);
    }

    /**
     * Providers are stored without checks, so a null one fails only when get() runs.
     */
    public XimaPresenter_Factory(Provider<AlbumInitialInfo> albumInitialInfoProvider, Provider<XimaRefreshPresenter> refreshPresenterProvider) {
        this.albumInitialInfoProvider = albumInitialInfoProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    public final Provider<AlbumInitialInfo> albumInitialInfoProvider;
    public final Provider<XimaRefreshPresenter> refreshPresenterProvider;
}
