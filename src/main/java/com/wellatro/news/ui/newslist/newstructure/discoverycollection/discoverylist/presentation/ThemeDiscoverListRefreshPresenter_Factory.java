/*
 * Dagger factory for ThemeDiscoverListRefreshPresenter. get and provideInstance each take one
 * instance from the refresh, load-more and update use-case providers and pass them to the @Inject
 * constructor. The factory itself builds a new presenter on every get. The @RefreshScope on the
 * class only takes effect if the component wraps this factory in a scoped provider.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDiscoverListRefreshPresenter_Factory implements Factory<ThemeDiscoverListRefreshPresenter> {
    /**
     * The fields hold providers, so each get asks for the use cases again instead of reusing
     * earlier ones.
     */
    public final Provider<ThemeDiscoverListRefreshUseCase> refreshUseCaseProvider;

    public final Provider<ThemeDiscoverListLoadMoreUseCase> loadMoreUseCaseProvider;

    public final Provider<ThemeDiscoverListUpdateUseCase> updateUseCaseProvider;

    public ThemeDiscoverListRefreshPresenter_Factory(
            Provider<ThemeDiscoverListRefreshUseCase> refreshUseCaseProvider,
            Provider<ThemeDiscoverListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<ThemeDiscoverListUpdateUseCase> updateUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public ThemeDiscoverListRefreshPresenter get() {
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }

    public static ThemeDiscoverListRefreshPresenter provideInstance(
            Provider<ThemeDiscoverListRefreshUseCase> refreshUseCaseProvider
            , Provider<ThemeDiscoverListLoadMoreUseCase> loadMoreUseCaseProvider
            , Provider<ThemeDiscoverListUpdateUseCase> updateUseCaseProvider) {
        return new ThemeDiscoverListRefreshPresenter(
                refreshUseCaseProvider.get()
                , loadMoreUseCaseProvider.get()
                , updateUseCaseProvider.get()
        );
    }

    /**
     * Static entry point for component code. It only stores the providers and calls none of them
     * until get runs.
     */
    public static ThemeDiscoverListRefreshPresenter_Factory create(Provider<ThemeDiscoverListRefreshUseCase> refreshUseCaseProvider,
                                                                   Provider<ThemeDiscoverListLoadMoreUseCase> loadMoreUseCaseProvider,
                                                                   Provider<ThemeDiscoverListUpdateUseCase> updateUseCaseProvider) {
        return new ThemeDiscoverListRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }
}
