/*
 * Produces PopularChannelReadCacheUseCase instances whose transformers work on
 * ReadCacheResponse<Card> streams. get() sends the four stored providers to provideInstance, which
 * fetches the repository and the two schedulers, calls the three-argument constructor, and then
 * calls setTransformers through the members injector. create() merely wraps providers into a
 * factory. newPopularChannelReadCacheUseCase constructs an instance without supplying any
 * transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PopularChannelReadCacheUseCase_Factory
        implements Factory<PopularChannelReadCacheUseCase> {
    /**
     * This and the following providers stay unread until get(); each get() queries every one of
     * them once.
     */
    private final Provider<PopularChannelRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * Unlike the repository and schedulers, this set is not a constructor argument; it is applied
     * by setter once the instance exists.
     */
    private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
            observableTransformersProvider;

    public PopularChannelReadCacheUseCase_Factory(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public PopularChannelReadCacheUseCase get() {
        // The instance path delegates to the static one, so construction order is written once.
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelReadCacheUseCase provideInstance(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        // The argument order is repository, worker scheduler, post scheduler. Both schedulers have
        // the same type, so a mix-up here would not be caught by the compiler.
        PopularChannelReadCacheUseCase instance =
                new PopularChannelReadCacheUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Setter injection must follow construction. The instance handed back has already had
        // setTransformers called with the provider's ReadCacheResponse<Card> transformer set.
        PopularChannelReadCacheUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static PopularChannelReadCacheUseCase_Factory create(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        // Creating the factory triggers no lookups; providers are consulted only inside get().
        return new PopularChannelReadCacheUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelReadCacheUseCase newPopularChannelReadCacheUseCase(
            PopularChannelRepository repository,
            Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        // Leaves setTransformers uncalled. Pair it with
        // PopularChannelReadCacheUseCase_MembersInjector.injectSetTransformers when the
        // transformers are needed.
        return new PopularChannelReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
