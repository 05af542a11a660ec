/*
 * Builds KeywordChannelRefreshUseCase objects for Dagger from four stored providers. get() hands
 * them to the static provideInstance. provideInstance creates the use case from a repository and
 * two schedulers, then sets its KeywordResponse transformer set through the members injector's
 * static helper. Construction and transformer setup are two separate steps in that order. Every
 * get() resolves all four providers again and returns a fresh instance. create() wraps a set of
 * providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KeywordChannelRefreshUseCase_Factory implements Factory<KeywordChannelRefreshUseCase> {
    /**
     * Kept as a provider so that resolution is deferred to each get() call rather than done when
     * the factory is built.
     */
    public final Provider<KeywordChannelRepository> repositoryProvider;
    public final Provider<Scheduler> threadSchedulerProvider;
    /**
     * Third constructor argument. It shares its type with threadSchedulerProvider, so the compiler
     * would not catch the two being mixed up.
     */
    public final Provider<Scheduler> postThreadSchedulerProvider;
    public final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider;

    public KeywordChannelRefreshUseCase_Factory(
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
    public KeywordChannelRefreshUseCase get() {
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static KeywordChannelRefreshUseCase provideInstance(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
        // Only the repository and the two schedulers go through the constructor; the transformer
        // set is not a constructor argument.
        KeywordChannelRefreshUseCase instance =
                new KeywordChannelRefreshUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Runs after the constructor returns. A failing transformer provider throws here, and the
        // half-configured instance is dropped.
        KeywordChannelRefreshUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static KeywordChannelRefreshUseCase_Factory create(
            Provider<KeywordChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> observableTransformersProvider) {
        return new KeywordChannelRefreshUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
