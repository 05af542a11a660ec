/*
 * Assembles PopularChannelUpdateUseCase instances whose transformers work on UpdateResponse<Card>
 * streams. get() passes the four stored providers to provideInstance, which reads the repository
 * and two schedulers, calls the constructor, and then applies the transformer set through
 * PopularChannelUpdateUseCase_MembersInjector's static helper. create() wraps providers into a
 * factory. newPopularChannelUpdateUseCase constructs an instance with no transformer injection.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PopularChannelUpdateUseCase_Factory
        implements Factory<PopularChannelUpdateUseCase> {
    /**
     * Each provider is queried once per get() call and not at factory creation.
     */
    private final Provider<PopularChannelRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    /**
     * This set is delivered via the setter after construction, not through the three-argument
     * constructor.
     */
    private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            observableTransformersProvider;

    public PopularChannelUpdateUseCase_Factory(
            Provider<PopularChannelRepository> repositoryProvider,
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
    public PopularChannelUpdateUseCase get() {
        // Delegating to the static method keeps a single definition of the build sequence.
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelUpdateUseCase provideInstance(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        // Because both schedulers share the Scheduler type, keeping the worker-then-post order
        // here depends on the provider order rather than the compiler.
        PopularChannelUpdateUseCase instance =
                new PopularChannelUpdateUseCase(
                        repositoryProvider.get(),
                        threadSchedulerProvider.get(),
                        postThreadSchedulerProvider.get());
        // Setter injection must wait for the constructed object. The instance returned next
        // already holds the UpdateResponse<Card> transformer set.
        PopularChannelUpdateUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static PopularChannelUpdateUseCase_Factory create(
            Provider<PopularChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    observableTransformersProvider) {
        // Only stores providers; dependency resolution waits until get().
        return new PopularChannelUpdateUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static PopularChannelUpdateUseCase newPopularChannelUpdateUseCase(
            PopularChannelRepository repository,
            Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        // This path never calls setTransformers, so transformers must be injected separately if
        // the use case depends on them.
        return new PopularChannelUpdateUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
