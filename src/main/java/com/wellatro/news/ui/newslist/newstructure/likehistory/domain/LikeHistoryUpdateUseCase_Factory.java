/*
 * Builds LikeHistoryUpdateUseCase objects from a repository provider, two scheduler providers and
 * a provider of the UpdateResponse transformer set. get() hands the stored providers to the static
 * provideInstance. That method constructs the use case and then calls
 * LikeHistoryUpdateUseCase_MembersInjector.injectSetTransformers. create wraps providers in a new
 * factory without resolving them.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class LikeHistoryUpdateUseCase_Factory
        implements Factory<LikeHistoryUpdateUseCase> {
    public final Provider<LikeHistoryRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Used only after construction, for the setTransformers call, and never passed to the
     * constructor.
     */
    public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            observableTransformersProvider;


    public LikeHistoryUpdateUseCase_Factory(
            Provider<LikeHistoryRepository> repositoryProvider,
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
    public LikeHistoryUpdateUseCase get() {
        // Every call resolves all four providers again and yields a new use case, because this
        // factory stores no instance.
        return provideInstance(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider,
                observableTransformersProvider);
    }


    public static LikeHistoryUpdateUseCase provideInstance(
            Provider<LikeHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        // The order is fixed: the object must exist before setTransformers can be called on it, so
        // the constructor runs with no transformers set.
        LikeHistoryUpdateUseCase instance =
                new LikeHistoryUpdateUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Delegating to the injector's static method keeps the factory path and the injectMembers
        // path identical.
        LikeHistoryUpdateUseCase_MembersInjector
                .injectSetTransformers(instance, observableTransformersProvider.get());
        return instance;
    }


    /**
     * Resolves nothing; the providers are only stored for later get() calls.
     */
    public static LikeHistoryUpdateUseCase_Factory create(
            Provider<LikeHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        return new LikeHistoryUpdateUseCase_Factory(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
