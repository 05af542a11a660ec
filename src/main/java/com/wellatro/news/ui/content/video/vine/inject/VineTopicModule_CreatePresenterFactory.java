/*
 * Supplies VineContract.Presenter by pulling one instance from each of five use-case providers and
 * handing them, together with the module, to VineTopicModule.createPresenter. get delegates to
 * provideInstance, which resolves the providers in parameter order and then calls
 * proxyCreatePresenter, and that call ends in a null check. create is a static equivalent of the
 * constructor. The class holds only the module and the providers and caches nothing, so every get
 * call runs createPresenter again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineTopicModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * Its constructor has already parsed the bundle, and its view and refreshData decide between the
   * empty presenter and a real one.
   */
  public final VineTopicModule module;

  /**
   * Kept as a Provider so the use case is resolved only when get runs.
   */
  public final Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> loadMoreUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  /**
   * Resolved last, matching the position of updateUseCase in createPresenter.
   */
  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  public VineTopicModule_CreatePresenterFactory(
      VineTopicModule module,
      Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * Each call re-resolves every provider and builds a new presenter; nothing is memoised here.
   */
  @Override
  public VineContract.Presenter get() {
    return provideInstance(
        module,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Static, so a caller holding only the providers can build a presenter. The five get calls run
   * in parameter order before the module method runs.
   */
  public static VineContract.Presenter provideInstance(
      VineTopicModule module,
      Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    return proxyCreatePresenter(
        module,
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  /**
   * Does no argument checks. A null provider shows up only later, as a NullPointerException when
   * get is called.
   */
  public static VineTopicModule_CreatePresenterFactory create(
      VineTopicModule module,
      Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    return new VineTopicModule_CreatePresenterFactory(
        module,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so the caller controls when each provider is asked.
   */
  public static VineContract.Presenter proxyCreatePresenter(
      VineTopicModule instance,
      RefreshUseCase<Card, VineTopicRequest, VineResponse> refreshUseCase,
      LoadMoreUseCase<Card, VineTopicRequest, VineResponse> loadMoreUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // checkNotNull throws NullPointerException with the given message if createPresenter returns
    // null. The module's shown branches return VineEmptyPresenter.getInstance() or a new
    // VineTopicPresenter.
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
