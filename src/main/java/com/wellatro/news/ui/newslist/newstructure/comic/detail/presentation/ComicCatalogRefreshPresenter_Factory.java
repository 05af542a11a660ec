/*
 * Builds ComicCatalogRefreshPresenter for Dagger from three use-case providers. get() resolves
 * each provider and calls the constructor directly. No members injector is involved, because every
 * dependency is a constructor argument.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCatalogRefreshPresenter_Factory implements Factory<ComicCatalogRefreshPresenter> {
    /**
     * The three provider fields keep the order of the constructor's arguments.
     */
    public final Provider<ComicCatalogRefreshUseCase> refreshUseCaseProvider;

    public final Provider<ComicCatalogLoadMoreUseCase> loadMoreUseCaseProvider;

    public final Provider<ComicCatalogGetListUseCase> getListUseCaseProvider;

    public ComicCatalogRefreshPresenter_Factory(Provider<ComicCatalogRefreshUseCase> refreshUseCaseProvider, Provider<ComicCatalogLoadMoreUseCase> loadMoreUseCaseProvider, Provider<ComicCatalogGetListUseCase> getListUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.getListUseCaseProvider = getListUseCaseProvider;
    }

    @Override
    public ComicCatalogRefreshPresenter get() {
        // Delegates to provideInstance, so each get() builds a new presenter.
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
    }

    public static ComicCatalogRefreshPresenter provideInstance(Provider<ComicCatalogRefreshUseCase> refreshUseCaseProvider, Provider<ComicCatalogLoadMoreUseCase> loadMoreUseCaseProvider, Provider<ComicCatalogGetListUseCase> getListUseCaseProvider) {
        // The providers are resolved in argument order: refresh, then load-more, then get-list.
        return new ComicCatalogRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
    }

    public static ComicCatalogRefreshPresenter_Factory create(Provider<ComicCatalogRefreshUseCase> refreshUseCaseProvider, Provider<ComicCatalogLoadMoreUseCase> loadMoreUseCaseProvider, Provider<ComicCatalogGetListUseCase> getListUseCaseProvider) {
        // Only stores the providers; nothing is resolved until get() is called.
        return new ComicCatalogRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
    }
}
