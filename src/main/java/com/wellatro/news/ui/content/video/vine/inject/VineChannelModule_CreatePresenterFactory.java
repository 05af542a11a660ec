/*
 * Dagger Factory that builds the VineContract.Presenter by pulling each use case from its Provider
 * and handing them to VineChannelModule.createPresenter. Calls flow from get() through
 * provideInstance to proxyCreatePresenter, which also enforces a non-null result; create() is the
 * static way to build the factory. The factory holds only the module and the providers. So every
 * get() resolves the six dependencies and calls createPresenter again, and any reuse of the result
 * depends on how this factory and its providers are wrapped.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineChannelModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * Module whose constructor already parsed the Bundle; createPresenter reads its view and
   * refreshData fields.
   */
  public final VineChannelModule module;
  /**
   * One provider per createPresenter parameter, kept in the same order as that method's signature.
   */
  public final Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider;
  public final Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider;
  public final Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider;
  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public VineChannelModule_CreatePresenterFactory(
      VineChannelModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * Passes its own fields to provideInstance; nothing is cached between calls.
   */
  @Override
  public VineContract.Presenter get() {
    return provideInstance(
        module,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        readCacheUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Each Provider.get() runs in argument order, refresh first and update last, before
   * createPresenter is called. All six use cases, and the shared repository behind them, are
   * therefore resolved even when createPresenter then returns VineEmptyPresenter.
   */
  public static VineContract.Presenter provideInstance(
      VineChannelModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    return proxyCreatePresenter(
        module,
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        readCacheUseCaseProvider.get(),
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static VineChannelModule_CreatePresenterFactory create(
      VineChannelModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    return new VineChannelModule_CreatePresenterFactory(
        module,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        readCacheUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message on a null
   * result. Apart from VineEmptyPresenter.getInstance(), createPresenter returns a newly
   * constructed VineChannelPresenter, so the check can only fail if getInstance() returns null.
   */
  public static VineContract.Presenter proxyCreatePresenter(
      VineChannelModule instance,
      RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
      LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
      ReadCacheUseCase<Card> readCacheUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    return Preconditions.checkNotNull(
        instance.createPresenter(
            refreshUseCase,
            loadMoreUseCase,
            readCacheUseCase,
            increaseRefCountUseCase,
            decreaseRefCountUseCase,
            updateUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
