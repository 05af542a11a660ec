/*
 * Factory that produces the load-more use case by calling
 * VideoImmerseChannelModule.provideLoadMoreUseCase. get hands the stored module and three
 * providers to provideInstance. That method resolves the repository, the IO scheduler and the UI
 * scheduler in that order and passes them to proxyProvideLoadMoreUseCase, which calls the module
 * and throws a NullPointerException on a null result. Nothing is cached, so each get builds a new
 * LoadMoreUseCase.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory
        implements Factory<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>> {
    public final VideoImmerseChannelModule module;

    public final Provider<VideoImmerseChannelListRepository> repositoryProvider;

    /**
     * The two scheduler providers have the same type, so only argument order keeps them apart.
     * Swapping them in the constructor or in create still compiles and passes each scheduler into
     * the other's parameter of provideLoadMoreUseCase.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    public VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory(
            VideoImmerseChannelModule module,
            Provider<VideoImmerseChannelListRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>
    provideInstance(
            VideoImmerseChannelModule module,
            Provider<VideoImmerseChannelListRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // Each call resolves all three providers anew; if one throws, the later ones are never
        // asked.
        return proxyProvideLoadMoreUseCase(
                module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory create(
            VideoImmerseChannelModule module,
            Provider<VideoImmerseChannelListRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        return new VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory(
                module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>
    proxyProvideLoadMoreUseCase(
            VideoImmerseChannelModule instance,
            VideoImmerseChannelListRepository repository,
            Scheduler ioScheduler,
            Scheduler uiScheduler) {
        // The shown provideLoadMoreUseCase always returns a new object, so this check passes for
        // it.
        return Preconditions.checkNotNull(
                instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
