/*
 * Builds a MiguFullProgramRefreshUseCase from a repository provider, two scheduler providers and a
 * provider of a MiguFullProgramResponse transformer set. get forwards the stored providers to the
 * static provideInstance. That method constructs the use case from the repository and both
 * schedulers, then injects the transformer set with the members injector's static setter. The set
 * therefore arrives only after the constructor has finished. create is a static route to the
 * constructor with the same four providers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguFullProgramRefreshUseCase_Factory
        implements Factory<MiguFullProgramRefreshUseCase> {
    /**
     * Supplies the repository, which is passed first to the use case constructor.
     */
    public final Provider<MiguFullProgramRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    /**
     * Shares the type Provider<Scheduler> with threadSchedulerProvider, so exchanging the two
     * arguments compiles cleanly but swaps which scheduler the use case gets.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Feeds setTransformers rather than the constructor; it is read once per provideInstance call.
     */
    public final
    Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
            observableTransformersProvider;

    public MiguFullProgramRefreshUseCase_Factory(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public MiguFullProgramRefreshUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Static, so it can build a use case from providers without a factory instance. It queries
     * each of the four providers exactly once.
     */
    public static MiguFullProgramRefreshUseCase provideInstance(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
                    observableTransformersProvider) {
        // The constructor receives repository, thread scheduler and post-thread scheduler in that
        // order; the transformer set is not yet attached while it runs.
        MiguFullProgramRefreshUseCase useCase = new MiguFullProgramRefreshUseCase(
                repositoryProvider.get(),
                threadSchedulerProvider.get(),
                postThreadSchedulerProvider.get());
        // Must come after construction, since it calls a setter on the finished object.
        MiguFullProgramRefreshUseCase_MembersInjector.injectSetTransformers(
                useCase, observableTransformersProvider.get());
        return useCase;
    }

    public static MiguFullProgramRefreshUseCase_Factory create(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
                    observableTransformersProvider) {
        return new MiguFullProgramRefreshUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
