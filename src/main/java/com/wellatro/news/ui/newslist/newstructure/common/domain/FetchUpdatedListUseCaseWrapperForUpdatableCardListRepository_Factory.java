/*
 * Dagger factory for the refresh use-case wrapper. It holds one provider per constructor argument,
 * and on each get it asks every provider for a value and passes them to the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
    public final Provider<IUpdatableCardListRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory(Provider<IUpdatableCardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {

        this.repositoryProvider = repositoryProvider;

        this.threadSchedulerProvider = threadSchedulerProvider;

        this.postThreadSchedulerProvider = postThreadSchedulerProvider;

    }

    /**
     * Each call builds a new instance and nothing is cached here, so two calls return two distinct
     * objects, each with its own hashCode registration key.
     */
    @Override
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {

        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);

    }

    /**
     * Static, so callers can build an instance from providers without a factory object. Providers
     * are read in constructor order: repository, IO scheduler, UI scheduler.
     */
    public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(Provider<IUpdatableCardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {

        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());

    }

    /**
     * Only stores the providers; none of them is read until get is called.
     */
    public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory create(Provider<IUpdatableCardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {

        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);

    }

}
