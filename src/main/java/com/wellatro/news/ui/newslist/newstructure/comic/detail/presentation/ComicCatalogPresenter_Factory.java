/*
 * Builds ComicCatalogPresenter for Dagger. Each get() draws from the four providers, constructs
 * the presenter with the refresh presenter, album and refresh data, and then sets the history
 * presenter through ComicCatalogPresenter_MembersInjector. Because of this order,
 * comicReadingHistoryPresenter is null during construction but set before the instance is
 * returned. create only wraps the providers, while the static provideInstance builds one instance
 * from any set of providers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCatalogPresenter_Factory implements Factory<ComicCatalogPresenter> {
    public final Provider<ComicCatalogRefreshPresenter> refreshPresenterProvider;

    public final Provider<ComicAlbum> albumProvider;

    public final Provider<RefreshData> refreshDataProvider;

    /**
     * Used only after construction, because the presenter takes it by field injection, not as a
     * constructor argument.
     */
    public final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    public ComicCatalogPresenter_Factory(Provider<ComicCatalogRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<RefreshData> refreshDataProvider, Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.albumProvider = albumProvider;
        this.refreshDataProvider = refreshDataProvider;
        this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;
    }

    @Override
    public ComicCatalogPresenter get() {
        // Each call builds a new presenter. Any sharing within RefreshScope depends on how the
        // factory is wrapped.
        return provideInstance(refreshPresenterProvider, albumProvider, refreshDataProvider, comicReadingHistoryPresenterProvider);
    }

    public static ComicCatalogPresenter provideInstance(Provider<ComicCatalogRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<RefreshData> refreshDataProvider, Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
        // Three providers are resolved here in constructor order: refresh presenter, album,
        // refresh data.
        ComicCatalogPresenter instance = new ComicCatalogPresenter(refreshPresenterProvider.get(), albumProvider.get(), refreshDataProvider.get());
        // Must come after construction and before return, or initialFetchData would meet a null
        // history presenter.
        ComicCatalogPresenter_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
        return instance;
    }

    public static ComicCatalogPresenter_Factory create(Provider<ComicCatalogRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<RefreshData> refreshDataProvider, Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
        return new ComicCatalogPresenter_Factory(refreshPresenterProvider, albumProvider, refreshDataProvider, comicReadingHistoryPresenterProvider);
    }
}
