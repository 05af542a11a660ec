/*
 * Builds a MiguFullProgramGetListUseCase from four providers: a repository, two schedulers and a
 * set of MiguFullProgramResponse transformers. get hands the stored providers to the static
 * provideInstance. That method pulls one value from each provider and passes the repository and
 * both schedulers to the constructor. Only after construction does it give the transformer set to
 * the new object, through the members injector's static setter. create builds the factory from the
 * same four providers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguFullProgramGetListUseCase_Factory
        implements Factory<MiguFullProgramGetListUseCase> {
    /**
     * Supplies the repository, which is the first constructor argument of the use case.
     */
    public final Provider<MiguFullProgramRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    /**
     * Has the same type as threadSchedulerProvider, so swapping the two in the constructor or in
     * create would still compile and would silently exchange the schedulers.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Not a constructor argument: its set reaches the use case only through setTransformers, after
     * the object already exists.
     */
    public final
    Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
            observableTransformersProvider;

    public MiguFullProgramGetListUseCase_Factory(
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
    public MiguFullProgramGetListUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Static, so a caller that holds providers can build a use case without a factory instance. It
     * calls get() on each of the four providers exactly once per call.
     */
    public static MiguFullProgramGetListUseCase provideInstance(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
                    observableTransformersProvider) {
        // Arguments go in the order repository, thread scheduler, post-thread scheduler; any logic
        // in the constructor runs before the transformers are set.
        MiguFullProgramGetListUseCase useCase = new MiguFullProgramGetListUseCase(
                repositoryProvider.get(),
                threadSchedulerProvider.get(),
                postThreadSchedulerProvider.get());
        // Setter injection has to follow construction, because the set is delivered by a method
        // call on the finished instance.
        MiguFullProgramGetListUseCase_MembersInjector.injectSetTransformers(
                useCase, observableTransformersProvider.get());
        return useCase;
    }

    public static MiguFullProgramGetListUseCase_Factory create(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
                    observableTransformersProvider) {
        return new MiguFullProgramGetListUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
