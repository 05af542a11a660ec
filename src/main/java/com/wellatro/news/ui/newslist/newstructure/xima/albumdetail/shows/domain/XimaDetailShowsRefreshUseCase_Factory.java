/*
 * Dagger factory that creates a XimaDetailShowsRefreshUseCase from providers for the repository
 * and for the IO and UI schedulers. Each get() resolves the three providers and calls the injected
 * constructor with them in that order. The constructor then registers its transformers, so every
 * get() yields a fully set-up use case. Sharing of the repository between this and the other use
 * cases comes from the provider's binding.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaDetailShowsRefreshUseCase_Factory implements Factory<XimaDetailShowsRefreshUseCase> {
    public final Provider<XimaDetailShowsRepository> repositoryProvider;

    /**
     * Supplies the scheduler passed as the IO argument; postThreadSchedulerProvider supplies the
     * UI one, and only their position distinguishes them.
     */
    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public XimaDetailShowsRefreshUseCase_Factory(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public XimaDetailShowsRefreshUseCase get() {
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static XimaDetailShowsRefreshUseCase provideInstance(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new XimaDetailShowsRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    }

    /**
     * Only stores the providers; nothing is created until get().
     */
    public static XimaDetailShowsRefreshUseCase_Factory create(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new XimaDetailShowsRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }
}
