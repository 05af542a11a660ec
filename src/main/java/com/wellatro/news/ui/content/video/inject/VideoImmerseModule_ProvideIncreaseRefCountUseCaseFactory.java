/*
 * Exposes VideoImmerseModule.provideIncreaseRefCountUseCase as a Dagger Factory, in the same way
 * as the decrease counterpart. get() leads to provideInstance, which resolves the repository and
 * UI scheduler Providers, and then to the proxy method, which invokes the module and refuses a
 * null result. This class holds no instance, so each get() asks the module for a new use case.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
    public final VideoImmerseModule module;

    public final Provider<VideoImmerseListRepository> repositoryProvider;

    /**
     * Only a UI scheduler is needed, because the module uses it for both scheduler arguments.
     */
    public final Provider<Scheduler> uiSchedulerProvider;

    public VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public IncreaseRefCountUseCase get() {
        return provideInstance(module, repositoryProvider, uiSchedulerProvider);
    }

    /**
     * Calls get() on the repository Provider and then on the scheduler Provider, once each per
     * call.
     */
    public static IncreaseRefCountUseCase provideInstance(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
        return proxyProvideIncreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
    }

    public static VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory create(VideoImmerseModule module, Provider<VideoImmerseListRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
    }

    /**
     * A null from the module ends in NullPointerException with this message rather than a null use
     * case.
     */
    public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(VideoImmerseModule instance, VideoImmerseListRepository repository, Scheduler ui) {
        return Preconditions.checkNotNull(instance.provideIncreaseRefCountUseCase(repository, ui), "Cannot return null from a non-@Nullable @Provides method");
    }
}
