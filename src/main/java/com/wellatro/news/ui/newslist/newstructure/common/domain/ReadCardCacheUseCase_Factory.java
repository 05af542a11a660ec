/*
 * Dagger factory for ReadCardCacheUseCase that combines constructor injection with a setter step.
 * It first builds the use case from the cache repository and the two schedulers. It then hands the
 * set of response transformers to that instance through ReadCardCacheUseCase_MembersInjector. Each
 * get performs both steps on a fresh instance.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class ReadCardCacheUseCase_Factory implements Factory<ReadCardCacheUseCase> {
    public final Provider<IReadCacheRepository<Card>> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Supplies the set of transformers applied to cache-read responses of Card; it is read once
     * for each instance built.
     */
    public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

    public ReadCardCacheUseCase_Factory(Provider<IReadCacheRepository<Card>> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {

        this.repositoryProvider = repositoryProvider;

        this.threadSchedulerProvider = threadSchedulerProvider;

        this.postThreadSchedulerProvider = postThreadSchedulerProvider;

        this.observableTransformersProvider = observableTransformersProvider;

    }

    @Override
    public ReadCardCacheUseCase get() {

        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);

    }

    /**
     * The constructor runs before the transformers are set, so nothing done inside the constructor
     * can see them. Callers receive the object only after both steps.
     */
    public static ReadCardCacheUseCase provideInstance(Provider<IReadCacheRepository<Card>> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {

        ReadCardCacheUseCase instance = new ReadCardCacheUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());

        // Uses the injector's static helper, which calls setTransformers, rather than
        // injectMembers, which throws.
        ReadCardCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());

        return instance;

    }

    /**
     * Stores the four providers without reading any of them.
     */
    public static ReadCardCacheUseCase_Factory create(Provider<IReadCacheRepository<Card>> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {

        return new ReadCardCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);

    }

}
