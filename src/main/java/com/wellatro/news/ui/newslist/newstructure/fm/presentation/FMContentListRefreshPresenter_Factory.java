/*
 * Builds FMContentListRefreshPresenter objects from three providers: refresh, load-more and update
 * use cases. Each get call resolves all three providers at that moment and passes the results
 * straight to the presenter's constructor. Whether presenters share use case objects therefore
 * depends on how the providers are scoped, not on this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMContentListRefreshPresenter_Factory implements Factory<FMContentListRefreshPresenter> {
    /**
     * Held unresolved; nothing is fetched from these providers until get or provideInstance runs.
     */
    public final Provider<FMContentListRefreshUseCase> refreshUseCaseProvider;

    public final Provider<FMContentListLoadMoreUseCase> loadMoreUseCaseProvider;

    public final Provider<FMContentListUpdateUseCase> updateUseCaseProvider;

    public FMContentListRefreshPresenter_Factory(
            Provider<FMContentListRefreshUseCase> refreshUseCaseProvider,
            Provider<FMContentListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMContentListUpdateUseCase> updateUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public FMContentListRefreshPresenter get() {
        // Delegates to the static provideInstance, so code that holds the providers can build a
        // presenter without keeping a factory object.
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }

    public static FMContentListRefreshPresenter provideInstance(
            Provider<FMContentListRefreshUseCase> refreshUseCaseProvider,
            Provider<FMContentListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMContentListUpdateUseCase> updateUseCaseProvider) {
        // Calls each provider's get exactly once per presenter, in the order refresh, load-more,
        // update, which matches the constructor's parameter order.
        return new FMContentListRefreshPresenter(
                refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
    }

    /**
     * Only stores the providers, so creating the factory triggers no use case construction.
     */
    public static FMContentListRefreshPresenter_Factory create(
            Provider<FMContentListRefreshUseCase> refreshUseCaseProvider,
            Provider<FMContentListLoadMoreUseCase> loadMoreUseCaseProvider,
            Provider<FMContentListUpdateUseCase> updateUseCaseProvider) {
        return new FMContentListRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
    }
}
