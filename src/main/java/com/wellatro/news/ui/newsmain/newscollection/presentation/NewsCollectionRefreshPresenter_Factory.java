/*
 * Creates NewsCollectionRefreshPresenter objects from two providers, one for the refresh use case
 * and one for the load-more use case. Each get() calls provideInstance, which builds a new
 * presenter from one value of each provider. The static create wraps the two providers in a new
 * factory.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 更多集刷新Presenter
 */

public final class NewsCollectionRefreshPresenter_Factory implements Factory<NewsCollectionRefreshPresenter> {
    public final Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider;
    public final Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider;

    public NewsCollectionRefreshPresenter_Factory(
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public NewsCollectionRefreshPresenter get() {
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static NewsCollectionRefreshPresenter provideInstance(
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        // The load-more provider's value is passed straight to the constructor, whose parameter
        // allows null.
        return new NewsCollectionRefreshPresenter(
                refreshUseCaseProvider.get(),
                loadMoreUseCaseProvider.get()
        );
    }

    public static NewsCollectionRefreshPresenter_Factory create(
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        return new NewsCollectionRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
    }
}
