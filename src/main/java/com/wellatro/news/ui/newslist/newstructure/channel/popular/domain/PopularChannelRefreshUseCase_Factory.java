/*
 * Creates PopularChannelRefreshUseCase objects for Dagger: construction first, then transformer
 * injection. get() passes its four providers to provideInstance, which reads the repository and
 * both schedulers, runs the constructor, and then sets the ChannelResponse transformer set via the
 * members injector. create() builds the factory from providers. newPopularChannelRefreshUseCase
 * offers construction alone, with no transformers applied.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PopularChannelRefreshUseCase_Factory
        implements Factory<PopularChannelRefreshUseCase> {
    /**
     * The providers are stored as given; each get() asks each one once.
     */
    private final Provider<PopularChannelRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * This dependency reaches the use case through setTransformers rather than the constructor,
     * which is why it is kept separate in provideInstance.
     */
    private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
            observableTransformersProvider;

    public PopularChannelRefreshUseCase_Factory(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public PopularChannelRefreshUseCase get() {
        // The instance method reuses the static assembly, so both entry points build identically.
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelRefreshUseCase provideInstance(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
                    observableTransformersProvider) {
        // Positions matter: the first Scheduler is the work thread and the second the post thread,
        // and exchanging them still type-checks.
        PopularChannelRefreshUseCase instance =
                new PopularChannelRefreshUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // The setter call needs the constructed object, so it must stay after the constructor. The
        // result is returned only once transformers are set.
        PopularChannelRefreshUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static PopularChannelRefreshUseCase_Factory create(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
                    observableTransformersProvider) {
        // The factory stores providers only; nothing is resolved at this point.
        return new PopularChannelRefreshUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelRefreshUseCase newPopularChannelRefreshUseCase(
            PopularChannelRepository repository,
            Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        // setTransformers is never called on this path, so any needed transformers must be
        // injected separately, for example with
        // PopularChannelRefreshUseCase_MembersInjector.injectSetTransformers.
        return new PopularChannelRefreshUseCase(
                repository, threadScheduler, postThreadScheduler);
    }
}
