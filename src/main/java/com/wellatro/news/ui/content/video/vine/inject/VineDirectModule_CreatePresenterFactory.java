/*
 * Builds the Vine presenter by pulling five use cases from their providers and handing them to
 * VineDirectModule.createPresenter. The caller first gets an instance through create, then calls
 * get. get routes through provideInstance, which resolves each provider, and then through
 * proxyCreatePresenter, which calls the module and rejects a null result. The static methods let
 * callers skip the instance and pass either providers or ready objects. Only the module and the
 * providers fixed at construction are kept.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineDirectModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * Module whose createPresenter does the actual construction; it is fixed for the factory's life.
   */
  public final VineDirectModule module;

  /**
   * Each provider is resolved on every get, not at construction, so the use cases come from the
   * graph at call time.
   */
  public final Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  public VineDirectModule_CreatePresenterFactory(VineDirectModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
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

  @Override
  public VineContract.Presenter get() {
    return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(VineDirectModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are called in the order refresh,
    // load more, increase, decrease, update. If one throws, the later ones are not called and no
    // presenter is made.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Static entry point for building this factory; it only stores its arguments.
   */
  public static VineDirectModule_CreatePresenterFactory create(VineDirectModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    return new VineDirectModule_CreatePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Takes already resolved use cases, so a caller holding the objects can bypass the providers.
   */
  public static VineContract.Presenter proxyCreatePresenter(VineDirectModule instance,
      RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
      LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // If createPresenter returns null, this throws NullPointerException with this message instead
    // of passing null on to the caller.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, loadMoreUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
