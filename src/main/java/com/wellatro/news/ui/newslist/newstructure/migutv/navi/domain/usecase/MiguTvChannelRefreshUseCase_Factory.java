/*
 * Implements Dagger's Factory for MiguTvChannelRefreshUseCase. It holds four providers: a
 * repository, two schedulers, and a set of transformers over MiguChannelRefreshResponse streams.
 * Each get call asks every provider for a value and builds a new use case through provideInstance,
 * so nothing is cached here. The first three values go to the constructor. The transformer set is
 * then applied through the members injector's static method, so the returned use case already
 * holds its transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguTvChannelRefreshUseCase_Factory
        implements Factory<MiguTvChannelRefreshUseCase> {
    public final Provider<MiguTvChannelRepository> repositoryProvider;

    /**
     * The two Scheduler providers have the same type and are told apart only by position. They go
     * to the constructor as its second and third arguments, so swapping them swaps the schedulers
     * the use case receives.
     */
    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public final Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>>
            observableTransformersProvider;

    public MiguTvChannelRefreshUseCase_Factory(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Builds a fresh use case on every call. Any sharing of one instance has to come from whoever
     * wraps this factory.
     */
    @Override
    public MiguTvChannelRefreshUseCase get() {
        return provideInstance(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
    }

    /**
     * The constructor receives the repository and both schedulers. setTransformers then receives
     * the set before the instance is returned, and this order is what guarantees that.
     */
    public static MiguTvChannelRefreshUseCase provideInstance(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider) {
        MiguTvChannelRefreshUseCase instance =
                new MiguTvChannelRefreshUseCase(
                        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
        MiguTvChannelRefreshUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; no provider is queried until get is called.
     */
    public static MiguTvChannelRefreshUseCase_Factory create(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> observableTransformersProvider) {
        return new MiguTvChannelRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
    }
}
