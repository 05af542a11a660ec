/*
 * Exposes VideoImmerseModule.provideLoadMoreUseCase as a Dagger Factory for the paging use case
 * over the immersion list. create() stores the module and three Providers. get() runs
 * provideInstance, which resolves the repository, IO scheduler and UI scheduler in that order,
 * then the proxy method, which calls the module and rejects null. This class keeps no instance, so
 * each get() yields whatever the module builds on that call.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoImmerseModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> {
    public final VideoImmerseModule module;

    public final Provider<VideoImmerseListRepository> repositoryProvider;

    /**
     * Feeds the module's io parameter. Both scheduler Providers share the type
     * Provider<Scheduler>, so passing them to the constructor in swapped order would compile and
     * hand the use case its schedulers reversed.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    public VideoImmerseModule_ProvideLoadMoreUseCaseFactory(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    /**
     * Resolves the three Providers left to right, matching the module method's repository, io, ui
     * parameter order.
     */
    public static LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> provideInstance(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static VideoImmerseModule_ProvideLoadMoreUseCaseFactory create(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new VideoImmerseModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    /**
     * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
     * this message.
     */
    public static LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> proxyProvideLoadMoreUseCase(VideoImmerseModule instance, VideoImmerseListRepository repository, Scheduler io, Scheduler ui) {
        return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, io, ui), "Cannot return null from a non-@Nullable @Provides method");
    }
}
