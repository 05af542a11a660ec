/*
 * Builds KeywordChannelUpdateUseCase objects for Dagger from four stored providers. The
 * transformer set here works on UpdateResponse<Card> rather than KeywordResponse. get() calls the
 * static provideInstance, which constructs the use case from a repository and two schedulers and
 * then injects the transformer set through the members injector's static helper. Each get()
 * resolves the providers again and returns a new instance. create() wraps given providers in a
 * factory.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KeywordChannelUpdateUseCase_Factory implements Factory<KeywordChannelUpdateUseCase> {
    /**
     * Unresolved until get() runs; the same repository type is used by the refresh and load-more
     * use cases.
     */
    public final Provider<KeywordChannelRepository> repositoryProvider;
    public final Provider<Scheduler> threadSchedulerProvider;
    public final Provider<Scheduler> postThreadSchedulerProvider;
    /**
     * Each transformer maps UpdateResponse<Card> to the same type, so it can change a response but
     * cannot change its type.
     */
    public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

    public KeywordChannelUpdateUseCase_Factory(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public KeywordChannelUpdateUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static KeywordChannelUpdateUseCase provideInstance(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
        // Argument order must match the constructor: repository, thread scheduler, post-thread
        // scheduler.
        KeywordChannelUpdateUseCase instance =
                new KeywordChannelUpdateUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Happens after construction, so the constructor cannot see the transformers; if the
        // provider throws, no instance is returned.
        KeywordChannelUpdateUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static KeywordChannelUpdateUseCase_Factory create(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
        return new KeywordChannelUpdateUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
