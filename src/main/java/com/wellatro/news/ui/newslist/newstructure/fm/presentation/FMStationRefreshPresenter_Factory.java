/*
 * Builds FMStationRefreshPresenter objects from providers of the station refresh, load-more and
 * update use cases. Each get call resolves all three providers at that moment and passes the
 * results to the constructor, which hands them on to RefreshPresenter. Any sharing of use case
 * objects between presenters comes from the providers' scoping.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMStationRefreshPresenter_Factory implements Factory<FMStationRefreshPresenter> {
    /**
     * Kept unresolved until get or provideInstance asks for a value.
     */
    public final Provider<FMStationRefreshUseCase> refreshUseCaseProvider;

    public final Provider<FMStationLoadMoreUseCase> loadMoreUseCaseProvider;

    public final Provider<FMStationUpdateUseCase> updateUseCaseProvider;

    public FMStationRefreshPresenter_Factory(
            Provider<FMStationRefreshUseCase> refreshUseCaseProvider,
            Provider<FMStationLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMStationUpdateUseCase> updateUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public FMStationRefreshPresenter get() {
        // Delegates to the static provideInstance, so every get call builds a new presenter from
        // fresh provider reads.
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }

    public static FMStationRefreshPresenter provideInstance(
            Provider<FMStationRefreshUseCase> refreshUseCaseProvider,
            Provider<FMStationLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMStationUpdateUseCase> updateUseCaseProvider) {
        // Calls each provider once, in the order refresh, load-more, update, matching the
        // constructor's parameters.
        return new FMStationRefreshPresenter(
                refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
    }

    public static FMStationRefreshPresenter_Factory create(
            Provider<FMStationRefreshUseCase> refreshUseCaseProvider,
            Provider<FMStationLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMStationUpdateUseCase> updateUseCaseProvider) {
        // Only stores the providers, so creating the factory builds no use cases.
        return new FMStationRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }
}
