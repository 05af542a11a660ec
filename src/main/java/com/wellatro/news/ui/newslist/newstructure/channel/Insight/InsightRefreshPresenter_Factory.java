/*
 * Dagger factory that builds InsightRefreshPresenter from five providers, one per use case. get()
 * pulls an instance from each provider and constructs a new presenter, so each call yields a fresh
 * object and any reuse depends on the scope applied around this factory. create wraps providers
 * into a factory, while newInsightRefreshPresenter builds directly from instances already in hand.
 * Every path passes the use cases in the constructor's order: read cache, refresh, load more,
 * update, get list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightRefreshPresenter_Factory implements Factory<InsightRefreshPresenter> {
    /**
     * Each provider is stored unresolved and resolved only when a presenter is built.
     */
    private final Provider<InsightReadCacheUseCase> readCacheUseCaseProvider;
    private final Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider;
    private final Provider<InsightChannelLoadMoreUseCase> loadMoreUseCaseProvider;
    private final Provider<InsightChannelUpdateUseCase> updateUseCaseProvider;
    private final Provider<InsightChannelGetListUseCase> getListUseCaseProvider;

    public InsightRefreshPresenter_Factory(Provider<InsightReadCacheUseCase> readCacheUseCaseProvider, Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider, Provider<InsightChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<InsightChannelUpdateUseCase> updateUseCaseProvider, Provider<InsightChannelGetListUseCase> getListUseCaseProvider) {
        this.readCacheUseCaseProvider = readCacheUseCaseProvider;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.getListUseCaseProvider = getListUseCaseProvider;
    }

    @Override
    public InsightRefreshPresenter get() {
        // Delegates to provideInstance with the stored providers.
        return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
    }

    public static InsightRefreshPresenter provideInstance(Provider<InsightReadCacheUseCase> readCacheUseCaseProvider, Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider, Provider<InsightChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<InsightChannelUpdateUseCase> updateUseCaseProvider, Provider<InsightChannelGetListUseCase> getListUseCaseProvider) {
        // Calls each provider's get() once, in constructor order, so five use-case instances are
        // resolved per presenter.
        return new InsightRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get(), getListUseCaseProvider.get());
    }

    public static InsightRefreshPresenter_Factory create(Provider<InsightReadCacheUseCase> readCacheUseCaseProvider, Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider, Provider<InsightChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<InsightChannelUpdateUseCase> updateUseCaseProvider, Provider<InsightChannelGetListUseCase> getListUseCaseProvider) {
        // Stores the providers without resolving any of them.
        return new InsightRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
    }

    public static InsightRefreshPresenter newInsightRefreshPresenter(InsightReadCacheUseCase readCacheUseCase, InsightChannelRefreshUseCase refreshUseCase, InsightChannelLoadMoreUseCase loadMoreUseCase, InsightChannelUpdateUseCase updateUseCase, InsightChannelGetListUseCase getListUseCase) {
        // Skips providers entirely, for callers that already hold the five use cases.
        return new InsightRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
    }
}
