/*
 * Exposes VideoImmerseModule.createPresenter as a Dagger Factory for the Presenter. create()
 * stores the module and five Providers. Each get() goes through provideInstance, which takes one
 * value from every Provider, and then through proxyCreatePresenter, which calls the module and
 * rejects a null result. This class keeps no instance, so every get() runs createPresenter again.
 * Each run rereads the Intent, and on the topic branch it reads VideoImmerseDataCache again after
 * an earlier call has cleared it.
 */
package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoImmerseModule_CreatePresenterFactory implements Factory<VideoImmerseContract.Presenter> {
    /**
     * Does the actual construction; its Intent decides which presenter type comes back.
     */
    public final VideoImmerseModule module;

    /**
     * Matches createPresenter's first parameter. The five Provider fields line up one for one with
     * that method's parameters and are read only through get().
     */
    public final Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

    public final Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

    public VideoImmerseModule_CreatePresenterFactory(VideoImmerseModule module, Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> refreshUseCaseProvider, Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
        this.module = module;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    /**
     * Delegates to the static provideInstance, the same path available to code that holds the
     * Providers but no factory instance.
     */
    @Override
    public VideoImmerseContract.Presenter get() {
        return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
    }

    /**
     * Calls get() once on each Provider. Java evaluates arguments left to right, so the refresh
     * use case is obtained first and the update use case last, all before createPresenter runs.
     */
    public static VideoImmerseContract.Presenter provideInstance(VideoImmerseModule module, Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> refreshUseCaseProvider, Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
        return proxyCreatePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
    }

    /**
     * Only stores its arguments; no Provider is called until get().
     */
    public static VideoImmerseModule_CreatePresenterFactory create(VideoImmerseModule module, Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> refreshUseCaseProvider, Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
        return new VideoImmerseModule_CreatePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
    }

    /**
     * Should createPresenter return null, checkNotNull throws NullPointerException with this
     * message instead of handing null to the graph.
     */
    public static VideoImmerseContract.Presenter proxyCreatePresenter(VideoImmerseModule instance, RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> refreshUseCase, LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> loadMoreUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, loadMoreUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
