/*
 * Builds LikeHistoryRefreshUseCase objects from four providers: a repository, two schedulers and a
 * set of RefreshResponse transformers. get() forwards the stored providers to the static
 * provideInstance. That method calls the three-argument constructor first and then passes the
 * transformer set to LikeHistoryRefreshUseCase_MembersInjector.injectSetTransformers. The static
 * create method only wraps the providers in a new factory and resolves none of them.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class LikeHistoryRefreshUseCase_Factory
        implements Factory<LikeHistoryRefreshUseCase> {
    public final Provider<LikeHistoryRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Feeds setTransformers after construction, not the constructor, which is why it is the only
     * provider left out of the constructor call below.
     */
    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            observableTransformersProvider;


    public LikeHistoryRefreshUseCase_Factory(
            Provider<LikeHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }


    @Override
    public LikeHistoryRefreshUseCase get() {
        // Each call resolves every provider again and returns a new use case; this factory keeps
        // no cached instance.
        return provideInstance(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider,
                observableTransformersProvider);
    }


    public static LikeHistoryRefreshUseCase provideInstance(
            Provider<LikeHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    observableTransformersProvider) {
        // Constructor injection happens first and the transformer set is attached afterwards, so
        // the LikeHistoryRefreshUseCase constructor runs before any transformers have been set.
        LikeHistoryRefreshUseCase instance =
                new LikeHistoryRefreshUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Reuses the members injector's static helper, so the factory path and the injectMembers
        // path both end in the same setTransformers call.
        LikeHistoryRefreshUseCase_MembersInjector
                .injectSetTransformers(instance, observableTransformersProvider.get());
        return instance;
    }


    /**
     * Stores the providers only; none is queried until get() or provideInstance runs.
     */
    public static LikeHistoryRefreshUseCase_Factory create(
            Provider<LikeHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    observableTransformersProvider) {
        return new LikeHistoryRefreshUseCase_Factory(
                repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
