/*
 * Implements Dagger's Factory for MiguTvChannelUpdateUseCase. It holds a repository provider, two
 * Scheduler providers, and a provider for a set of transformers over UpdateResponse<Card> streams.
 * Each get call resolves all four and builds a new use case: the constructor takes the repository
 * and both schedulers, then the members injector's static method sets the transformer set. The
 * returned instance therefore has its transformers before any caller receives it, and the factory
 * itself keeps no instance.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguTvChannelUpdateUseCase_Factory
        implements Factory<MiguTvChannelUpdateUseCase> {
    public final Provider<MiguTvChannelRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    /**
     * Its value is passed to the constructor as the third argument, after the scheduler from
     * threadSchedulerProvider. The two providers share a type, so only this order tells them
     * apart.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * The set applies to UpdateResponse<Card> streams, unlike the refresh use case's set, which
     * applies to MiguChannelRefreshResponse.
     */
    public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            observableTransformersProvider;

    public MiguTvChannelUpdateUseCase_Factory(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Builds a new use case on each call; the result is not kept.
     */
    @Override
    public MiguTvChannelUpdateUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Constructor injection comes first and setter injection second. The set reaches
     * setTransformers only after the object exists, and the instance is returned only after that.
     */
    public static MiguTvChannelUpdateUseCase provideInstance(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        MiguTvChannelUpdateUseCase instance =
                new MiguTvChannelUpdateUseCase(
                        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
        MiguTvChannelUpdateUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    /**
     * Static entry point that only stores the providers; no provider is queried until get is
     * called.
     */
    public static MiguTvChannelUpdateUseCase_Factory create(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        return new MiguTvChannelUpdateUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
