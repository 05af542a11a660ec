/*
 * Builds a MiguFullProgramUpdateUseCase from a repository provider, two scheduler providers and a
 * provider of a set of UpdateResponse<Card> transformers. get sends the stored providers to the
 * static provideInstance. That method constructs the use case with the repository and both
 * schedulers. It then attaches the transformer set through the members injector's static setter,
 * so the set is present only after construction. create builds the factory from the same four
 * providers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguFullProgramUpdateUseCase_Factory
        implements Factory<MiguFullProgramUpdateUseCase> {
    /**
     * Supplies the repository, the first argument to the use case constructor.
     */
    public final Provider<MiguFullProgramRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    /**
     * Same type as threadSchedulerProvider, so the compiler cannot catch the two being passed in
     * swapped positions.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Its element type is UpdateResponse<Card>, unlike the other two use case factories, which
     * take MiguFullProgramResponse transformers.
     */
    public final
    Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            observableTransformersProvider;

    public MiguFullProgramUpdateUseCase_Factory(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public MiguFullProgramUpdateUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Static, so it can be used without a factory instance. It calls get() on each provider
     * exactly once per invocation.
     */
    public static MiguFullProgramUpdateUseCase provideInstance(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        // Argument order is repository, thread scheduler, post-thread scheduler; the transformer
        // set is still absent while the constructor body runs.
        MiguFullProgramUpdateUseCase useCase = new MiguFullProgramUpdateUseCase(
                repositoryProvider.get(),
                threadSchedulerProvider.get(),
                postThreadSchedulerProvider.get());
        // Has to follow the constructor, since the set is delivered by a method call on the built
        // object.
        MiguFullProgramUpdateUseCase_MembersInjector.injectSetTransformers(
                useCase, observableTransformersProvider.get());
        return useCase;
    }

    public static MiguFullProgramUpdateUseCase_Factory create(
            Provider<MiguFullProgramRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        return new MiguFullProgramUpdateUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
