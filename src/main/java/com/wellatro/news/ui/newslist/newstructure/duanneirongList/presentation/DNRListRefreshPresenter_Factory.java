/*
 * Builds DNRListRefreshPresenter instances for the injection graph. create wraps five use-case
 * providers in a factory. Each get call reads one value from every provider, in constructor order,
 * to construct a fresh refresh presenter. Nothing is resolved while the factory is being built.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation;

import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DNRListRefreshPresenter_Factory implements
        Factory<DNRListRefreshPresenter> {
    /**
     * One provider per constructor parameter, held for the factory's lifetime and never
     * reassigned.
     */
    public final Provider<DNRListCacheUseCase> readCacheUseCaseProvider;

    public final Provider<DNRListRefreshUseCase> refreshUseCaseProvider;

    public final Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider;

    public final Provider<DNRListUpdateUseCase> updateUseCaseProvider;

    public final Provider<DNRListGetListUseCase> getListUseCaseProvider;

    /**
     * Only stores the providers; none is invoked here.
     */
    public DNRListRefreshPresenter_Factory(
            Provider<DNRListCacheUseCase> readCacheUseCaseProvider,
            Provider<DNRListRefreshUseCase> refreshUseCaseProvider,
            Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<DNRListUpdateUseCase> updateUseCaseProvider,
            Provider<DNRListGetListUseCase> getListUseCaseProvider) {
        this.readCacheUseCaseProvider = readCacheUseCaseProvider;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.getListUseCaseProvider = getListUseCaseProvider;
    }

    /**
     * Returns a new presenter on every call; any sharing across calls comes only from what the
     * providers themselves return.
     */
    @Override
    public DNRListRefreshPresenter get() {
        return provideInstance(
                readCacheUseCaseProvider,
                refreshUseCaseProvider,
                loadMoreUseCaseProvider,
                updateUseCaseProvider,
                getListUseCaseProvider);
    }

    /**
     * Calls each of the five providers once, left to right. If one throws, the later ones are not
     * called and no presenter is created.
     */
    public static DNRListRefreshPresenter provideInstance(
            Provider<DNRListCacheUseCase> readCacheUseCaseProvider,
            Provider<DNRListRefreshUseCase> refreshUseCaseProvider,
            Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<DNRListUpdateUseCase> updateUseCaseProvider,
            Provider<DNRListGetListUseCase> getListUseCaseProvider) {
        return new DNRListRefreshPresenter(
                readCacheUseCaseProvider.get(),
                refreshUseCaseProvider.get(),
                loadMoreUseCaseProvider.get(),
                updateUseCaseProvider.get(),
                getListUseCaseProvider.get());
    }

    /**
     * Because the five provider types all differ, passing them in the wrong order is a compile
     * error rather than a miswired presenter.
     */
    public static DNRListRefreshPresenter_Factory create(
            Provider<DNRListCacheUseCase> readCacheUseCaseProvider,
            Provider<DNRListRefreshUseCase> refreshUseCaseProvider,
            Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<DNRListUpdateUseCase> updateUseCaseProvider,
            Provider<DNRListGetListUseCase> getListUseCaseProvider) {
        return new DNRListRefreshPresenter_Factory(
                readCacheUseCaseProvider,
                refreshUseCaseProvider,
                loadMoreUseCaseProvider,
                updateUseCaseProvider,
                getListUseCaseProvider);
    }
}
