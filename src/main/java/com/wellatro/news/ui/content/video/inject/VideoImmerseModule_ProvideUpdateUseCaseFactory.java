/*
 * Supplies the fetch-updated-list use case for the immersive video list in Dagger's
 * generated-factory form. Each get() resolves the repository and the IO and UI schedulers from
 * their providers and hands them to the module's provideUpdateUseCase, so the module decides
 * whether a fresh object is built per call. A null result from the module is rejected rather than
 * returned.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoImmerseModule_ProvideUpdateUseCaseFactory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
    public final VideoImmerseModule module;
    public final Provider<VideoImmerseListRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Only stores the module and providers; nothing is resolved until get() or provideInstance
     * runs.
     */
    public VideoImmerseModule_ProvideUpdateUseCaseFactory(VideoImmerseModule module,
                                                          Provider<VideoImmerseListRepository> repositoryProvider,
                                                          Provider<Scheduler> ioSchedulerProvider,
                                                          Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(VideoImmerseModule module,
                                    Provider<VideoImmerseListRepository> repositoryProvider,
                                    Provider<Scheduler> ioSchedulerProvider,
                                    Provider<Scheduler> uiSchedulerProvider) {
        // Providers are resolved in argument order (repository, IO scheduler, UI scheduler) on
        // every call, so any provider scoping decides whether values are reused.
        return proxyProvideUpdateUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, used to obtain a factory without resolving
     * any provider yet.
     */
    public static VideoImmerseModule_ProvideUpdateUseCaseFactory create(VideoImmerseModule module,
                                                                        Provider<VideoImmerseListRepository> repositoryProvider,
                                                                        Provider<Scheduler> ioSchedulerProvider,
                                                                        Provider<Scheduler> uiSchedulerProvider) {
        return new VideoImmerseModule_ProvideUpdateUseCaseFactory(module, repositoryProvider,
                ioSchedulerProvider, uiSchedulerProvider);
    }

    public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository proxyProvideUpdateUseCase(VideoImmerseModule instance, VideoImmerseListRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
        // checkNotNull throws a NullPointerException carrying this message when the module's
        // method returns null.
        return Preconditions.checkNotNull(instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
