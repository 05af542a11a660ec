/*
 * Dagger factory that builds WinterOlympicLoadMoreUseCase from four providers: three feed the
 * constructor and the fourth supplies the transformer set, which is applied through the members
 * injector's static helper. get() and the static provideInstance share one construction path,
 * create() wraps providers into a factory, and newWinterOlympicLoadMoreUseCase constructs without
 * any transformer injection. Each call builds a new instance, and nothing is cached here.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicLoadMoreUseCase_Factory implements Factory<WinterOlympicLoadMoreUseCase> {
    private final Provider<WinterOlympicRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Resolved only after the constructor returns, so the use case does not have its transformers
     * during construction.
     */
    private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

    public WinterOlympicLoadMoreUseCase_Factory(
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
     * Each call invokes get() on all four providers and returns a newly built use case.
     */
    @Override
    public WinterOlympicLoadMoreUseCase get() {
        return
                provideInstance(
                        repositoryProvider,
                        threadSchedulerProvider,
                        postThreadSchedulerProvider,
                        observableTransformersProvider);
    }

    public static WinterOlympicLoadMoreUseCase provideInstance(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        // Providers are read in constructor order: repository, thread scheduler, post-thread
        // scheduler.
        WinterOlympicLoadMoreUseCase instance =
                new WinterOlympicLoadMoreUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Must follow construction: setTransformers is an instance method, so the object has to
        // exist before the set can be applied.
        WinterOlympicLoadMoreUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    /**
     * Stores the providers without calling any of them; nothing is resolved until get().
     */
    public static WinterOlympicLoadMoreUseCase_Factory create(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        return new WinterOlympicLoadMoreUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Skips setTransformers entirely; a caller using this must apply the transformer set itself,
     * for example through WinterOlympicLoadMoreUseCase_MembersInjector.injectSetTransformers.
     */
    public static WinterOlympicLoadMoreUseCase newWinterOlympicLoadMoreUseCase(
            WinterOlympicRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        return new WinterOlympicLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
