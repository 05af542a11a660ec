/*
 * Dagger factory that creates a XimaDetailShowsGetListUseCase from three providers: the
 * repository, a worker-thread scheduler and a post-thread scheduler. Each get() resolves all three
 * providers again and passes the results to the constructor in that order. Whether use cases share
 * a repository or schedulers is therefore decided by the providers' bindings, not by this class.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaDetailShowsGetListUseCase_Factory implements Factory<XimaDetailShowsGetListUseCase> {
    public final Provider<XimaDetailShowsRepository> repositoryProvider;

    /**
     * Both scheduler providers have the same type, so only their position in the constructor and
     * in create tells them apart; swapped arguments would still compile.
     */
    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public XimaDetailShowsGetListUseCase_Factory(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public XimaDetailShowsGetListUseCase get() {
        return provideInstance(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static XimaDetailShowsGetListUseCase provideInstance(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new XimaDetailShowsGetListUseCase(
                repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    }

    /**
     * Stores the providers without resolving them, so no repository or scheduler is created until
     * get().
     */
    public static XimaDetailShowsGetListUseCase_Factory create(
            Provider<XimaDetailShowsRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new XimaDetailShowsGetListUseCase_Factory(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }
}
