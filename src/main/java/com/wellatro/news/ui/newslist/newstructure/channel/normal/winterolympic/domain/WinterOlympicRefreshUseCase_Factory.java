/*
 * Dagger factory for WinterOlympicRefreshUseCase with the same shape as the load-more factory:
 * three providers feed the constructor, and a fourth supplies the ChannelResponse transformer set,
 * applied after construction through the members injector. get() routes through provideInstance,
 * create() just wraps providers, and newWinterOlympicRefreshUseCase constructs without
 * transformers. A new use case comes out of every get().
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicRefreshUseCase_Factory implements Factory<WinterOlympicRefreshUseCase> {
    private final Provider<WinterOlympicRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Typed the same as the load-more factory's transformer provider; only the qualifier on the
     * use case's setTransformers tells the two sets apart.
     */
    private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

    public WinterOlympicRefreshUseCase_Factory(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Calls get() on each provider every time, so a fresh use case is built per call.
     */
    @Override
    public WinterOlympicRefreshUseCase get() {
        return
                provideInstance(
                        repositoryProvider,
                        threadSchedulerProvider,
                        postThreadSchedulerProvider,
                        observableTransformersProvider);
    }

    public static WinterOlympicRefreshUseCase provideInstance(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        // Providers are read in the constructor's parameter order before the transformer set is
        // touched.
        WinterOlympicRefreshUseCase instance =
                new WinterOlympicRefreshUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Runs after construction because it calls an instance method; skipping it would leave the
        // use case without setTransformers having been called.
        WinterOlympicRefreshUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; none is resolved until get().
     */
    public static WinterOlympicRefreshUseCase_Factory create(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        return new WinterOlympicRefreshUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Leaves setTransformers uncalled; whoever uses this must inject the set separately.
     */
    public static WinterOlympicRefreshUseCase newWinterOlympicRefreshUseCase(
            WinterOlympicRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        return new WinterOlympicRefreshUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
