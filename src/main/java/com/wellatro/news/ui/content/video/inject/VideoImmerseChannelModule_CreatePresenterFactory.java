/*
 * Factory that produces the presenter by calling VideoImmerseChannelModule.createPresenter. It
 * stores the module and one provider per dependency. get passes these to provideInstance, which
 * resolves each provider and forwards the results to proxyCreatePresenter; that method calls the
 * module and rejects a null result. No instance is kept, so every get resolves all five providers
 * again and reruns createPresenter, which reads the Intent extras anew.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoImmerseChannelModule_CreatePresenterFactory
        implements Factory<VideoImmerseContract.Presenter> {
    /**
     * Module whose createPresenter does the real work; it also holds the Intent and view that the
     * presenter receives.
     */
    public final VideoImmerseChannelModule module;

    /**
     * Providers are resolved only when get or provideInstance runs, never when the factory is
     * constructed.
     */
    public final Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
            refreshUseCaseProvider;

    public final Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
            loadMoreUseCaseProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
            updateUseCaseProvider;

    /**
     * Only stores its arguments; nothing is resolved or checked here, so a null provider only
     * causes a failure later, when get calls it.
     */
    public VideoImmerseChannelModule_CreatePresenterFactory(
            VideoImmerseChannelModule module,
            Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
            refreshUseCaseProvider,
            Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
            loadMoreUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                    updateUseCaseProvider) {
        this.module = module;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public VideoImmerseContract.Presenter get() {
        // Delegates to the static path, so get and direct static callers run the same code.
        return provideInstance(
                module,
                refreshUseCaseProvider,
                loadMoreUseCaseProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                updateUseCaseProvider);
    }

    public static VideoImmerseContract.Presenter provideInstance(
            VideoImmerseChannelModule module,
            Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
                    refreshUseCaseProvider,
            Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
                    loadMoreUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                    updateUseCaseProvider) {
        // Java evaluates arguments left to right, so the providers are asked in the order refresh,
        // load more, increase, decrease, update. If one throws, the rest are never asked and
        // createPresenter never runs.
        return proxyCreatePresenter(
                module,
                refreshUseCaseProvider.get(),
                loadMoreUseCaseProvider.get(),
                increaseRefCountUseCaseProvider.get(),
                decreaseRefCountUseCaseProvider.get(),
                updateUseCaseProvider.get());
    }

    /**
     * Static counterpart to the constructor; returns a new factory on each call.
     */
    public static VideoImmerseChannelModule_CreatePresenterFactory create(
            VideoImmerseChannelModule module,
            Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
                    refreshUseCaseProvider,
            Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>>
                    loadMoreUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                    updateUseCaseProvider) {
        return new VideoImmerseChannelModule_CreatePresenterFactory(
                module,
                refreshUseCaseProvider,
                loadMoreUseCaseProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                updateUseCaseProvider);
    }

    public static VideoImmerseContract.Presenter proxyCreatePresenter(
            VideoImmerseChannelModule instance,
            RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> refreshUseCase,
            LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> loadMoreUseCase,
            IncreaseRefCountUseCase increaseRefCountUseCase,
            DecreaseRefCountUseCase decreaseRefCountUseCase,
            FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // checkNotNull throws a NullPointerException with this message if createPresenter returns
        // null; the shown createPresenter always returns a newly built presenter, so the check
        // passes for it.
        return Preconditions.checkNotNull(
                instance.createPresenter(
                        refreshUseCase,
                        loadMoreUseCase,
                        increaseRefCountUseCase,
                        decreaseRefCountUseCase,
                        updateUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
