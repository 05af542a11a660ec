/*
 * Supplies XimaRefreshPresenter to the injection graph from four use-case providers. create and
 * the constructor only store the providers. get() passes them to the static provideInstance, which
 * pulls one instance from each and calls the presenter constructor. Every get() therefore yields a
 * new presenter object. provideInstance can also build one without a factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRefreshPresenter_Factory implements Factory<XimaRefreshPresenter> {

    @Override
    public XimaRefreshPresenter get() {
        // Provider order is read-cache, refresh, load-more, get-list, matching the constructor.
        // Because the four types differ, a reordering mistake fails to compile instead of passing
        // the wrong use case.
        return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider,
                getListUseCaseProvider);
    }

    public static XimaRefreshPresenter provideInstance(Provider<XimaReadCacheUseCase> readCacheUseCaseProvider,
                                                       Provider<XimaRefreshUseCase> refreshUseCaseProvider,
                                                       Provider<XimaLoadMoreUseCase> loadMoreUseCaseProvider,
                                                       Provider<XimaGetListUseCase> getListUseCaseProvider) {
        // Each provider's get() is called once per presenter, in argument order, before the
        // constructor runs.
        return new XimaRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(),
                getListUseCaseProvider.get());
    }

    public static XimaRefreshPresenter_Factory create(Provider<XimaReadCacheUseCase> readCacheUseCaseProvider,
                                                      Provider<XimaRefreshUseCase> refreshUseCaseProvider,
                                                      Provider<XimaLoadMoreUseCase> loadMoreUseCaseProvider,
                                                      Provider<XimaGetListUseCase> getListUseCaseProvider) {
        return new XimaRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider,
                getListUseCaseProvider);
    }

    /**
     * Stored as given, with no null checks, so a null provider surfaces only on the first get().
     */
    public XimaRefreshPresenter_Factory(Provider<XimaReadCacheUseCase> readCacheUseCaseProvider,
                                        Provider<XimaRefreshUseCase> refreshUseCaseProvider,
                                        Provider<XimaLoadMoreUseCase> loadMoreUseCaseProvider,
                                        Provider<XimaGetListUseCase> getListUseCaseProvider) {
        this.readCacheUseCaseProvider = readCacheUseCaseProvider;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.getListUseCaseProvider = getListUseCaseProvider;
    }

    /**
     * Public and final, so the providers are readable from outside but fixed once the factory
     * exists.
     */
    public final Provider<XimaReadCacheUseCase> readCacheUseCaseProvider;
    public final Provider<XimaRefreshUseCase> refreshUseCaseProvider;
    public final Provider<XimaLoadMoreUseCase> loadMoreUseCaseProvider;
    public final Provider<XimaGetListUseCase> getListUseCaseProvider;
}
