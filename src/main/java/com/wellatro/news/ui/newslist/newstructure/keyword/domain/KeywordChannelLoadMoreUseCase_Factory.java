/*
 * Builds KeywordChannelLoadMoreUseCase objects for Dagger from four providers kept in fields.
 * get() passes the stored providers to the static provideInstance. provideInstance pulls a
 * repository and two schedulers into the constructor, then attaches the transformer set through
 * the members injector's static helper. Because the set is attached only after construction, the
 * use case's constructor runs before any transformers are present. Each get() asks every provider
 * again and returns a new instance, since nothing here caches one. create() is the static entry
 * point that wraps four providers in a factory.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KeywordChannelLoadMoreUseCase_Factory implements Factory<KeywordChannelLoadMoreUseCase> {
    /**
     * Providers are stored unresolved; nothing is requested from them until this factory's get()
     * runs.
     */
    public final Provider<KeywordChannelRepository> repositoryProvider;
    public final Provider<Scheduler> threadSchedulerProvider;
    /**
     * Passed as the third constructor argument. Both scheduler providers have the same type, so
     * swapping them here or in create() would still compile.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;
    public final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider;

    public KeywordChannelLoadMoreUseCase_Factory(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public KeywordChannelLoadMoreUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static KeywordChannelLoadMoreUseCase provideInstance(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
        // Argument order must match the constructor: repository, then thread scheduler, then
        // post-thread scheduler.
        KeywordChannelLoadMoreUseCase instance =
                new KeywordChannelLoadMoreUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Setter injection happens after construction. If the transformer provider throws, the new
        // instance is never returned and the exception reaches the caller of get().
        KeywordChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static KeywordChannelLoadMoreUseCase_Factory create(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
        return new KeywordChannelLoadMoreUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
