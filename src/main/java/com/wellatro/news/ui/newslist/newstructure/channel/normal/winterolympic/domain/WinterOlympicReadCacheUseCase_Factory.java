/*
 * Dagger factory for WinterOlympicReadCacheUseCase: the repository and two scheduler providers
 * feed the constructor, and the provider of ReadCacheResponse<Card> transformers is resolved
 * afterwards and applied via the members injector. get() delegates to provideInstance, create()
 * only stores providers, and newWinterOlympicReadCacheUseCase builds an instance with no
 * transformers set. No instance is kept, so each get() yields a distinct object.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicReadCacheUseCase_Factory implements Factory<WinterOlympicReadCacheUseCase> {
    private final Provider<WinterOlympicRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Element type is ReadCacheResponse<Card> in and out, matching the parameter of
     * setTransformers rather than the ChannelResponse used by the load-more and refresh factories.
     */
    private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

    public WinterOlympicReadCacheUseCase_Factory(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Same result as calling provideInstance with this factory's stored providers, giving a new
     * use case per call.
     */
    @Override
    public WinterOlympicReadCacheUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static WinterOlympicReadCacheUseCase provideInstance(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        // All three constructor providers are resolved before the transformer provider, which is
        // read only after the object exists.
        WinterOlympicReadCacheUseCase instance =
                new WinterOlympicReadCacheUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Applying the set here means callers of get() receive an instance whose setTransformers
        // has already been called.
        WinterOlympicReadCacheUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    /**
     * Wraps the four providers without resolving any of them.
     */
    public static WinterOlympicReadCacheUseCase_Factory create(
            Provider<WinterOlympicRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        return new WinterOlympicReadCacheUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    /**
     * Constructor only: transformers stay unset until the caller passes a set to setTransformers
     * or to WinterOlympicReadCacheUseCase_MembersInjector.injectSetTransformers.
     */
    public static WinterOlympicReadCacheUseCase newWinterOlympicReadCacheUseCase(
            WinterOlympicRepository repository,
            Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        return new WinterOlympicReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
