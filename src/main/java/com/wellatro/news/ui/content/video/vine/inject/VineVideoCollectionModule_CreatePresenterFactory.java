/*
 * Builds the VineContract.Presenter for the graph by calling
 * VineVideoCollectionModule.createPresenter with six use cases. The factory holds the module and
 * one provider per use case. get forwards them to provideInstance, which resolves each provider
 * and passes the results to proxyCreatePresenter. There the module picks a real or an empty
 * presenter, and a null return is rejected. create is the static counterpart of the constructor.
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

public final class VineVideoCollectionModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  public final VineVideoCollectionModule module;

  public final Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider;

  public final Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  /**
   * Every argument is stored as given and none is checked for null here, so a null provider only
   * fails once get tries to resolve it.
   */
  public VineVideoCollectionModule_CreatePresenterFactory(VineVideoCollectionModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public VineContract.Presenter get() {
    // This factory keeps no instance, so each get calls the module again. One presenter per scope
    // relies on the RefreshScope annotation on the module method, through Dagger's scoped
    // wrapping.
    return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider, readCacheUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(
      VineVideoCollectionModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Java evaluates these arguments left to right, so providers resolve in parameter order,
    // refresh first and update last. All six are resolved before the module decides between the
    // real and the empty presenter.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), readCacheUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the module and providers without resolving
   * any of them.
   */
  public static VineVideoCollectionModule_CreatePresenterFactory create(
      VineVideoCollectionModule module,
      Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loadMoreUseCaseProvider,
      Provider<ReadCacheUseCase<Card>> readCacheUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    return new VineVideoCollectionModule_CreatePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider, readCacheUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter proxyCreatePresenter(VineVideoCollectionModule instance,
      RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
      LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
      ReadCacheUseCase<Card> readCacheUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // createPresenter returns either a new VineVideoCollectionPresenter or
    // VineEmptyPresenter.getInstance(), so this check can only fail if that shared instance is
    // null.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, loadMoreUseCase, readCacheUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
