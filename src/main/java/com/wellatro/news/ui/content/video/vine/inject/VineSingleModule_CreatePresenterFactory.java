/*
 * Supplies VineContract.Presenter to Dagger by calling VineSingleModule.createPresenter with four
 * dependencies taken from providers. get() forwards to the static provideInstance, which resolves
 * each provider and hands the results to proxyCreatePresenter, which calls the module and rejects
 * a null result. Callers can build a reusable instance through create, or call provideInstance or
 * proxyCreatePresenter directly with their own providers or values. The factory keeps no presenter
 * of its own, so every get() runs createPresenter again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineSingleModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * This module supplies the captured view, cover list, play id and source, and those values
   * decide whether a real or an empty presenter comes back.
   */
  public final VineSingleModule module;

  /**
   * Each provider is resolved only when get() or provideInstance runs, not at construction, so
   * dependencies are created lazily per call.
   */
  public final Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  public VineSingleModule_CreatePresenterFactory(VineSingleModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public VineContract.Presenter get() {
    return provideInstance(module, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(VineSingleModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Java evaluates arguments left to right, so the refresh, increase, decrease and update
    // providers are resolved in that order. All four are resolved even when the module then
    // returns the empty presenter.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static VineSingleModule_CreatePresenterFactory create(VineSingleModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // This only stores the module and providers, and nothing is resolved until get() is called.
    return new VineSingleModule_CreatePresenterFactory(module, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter proxyCreatePresenter(VineSingleModule instance,
      RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
    // createPresenter returns null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
