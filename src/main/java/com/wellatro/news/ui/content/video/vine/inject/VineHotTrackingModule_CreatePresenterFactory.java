/*
 * Supplies a VineContract.Presenter by taking one value from each of four use-case providers and
 * passing them to VineHotTrackingModule.createPresenter. A call to get() goes to provideInstance,
 * which resolves refresh, increase, decrease and update in that argument order, and then to
 * proxyCreatePresenter, which calls the module and rejects a null result. The only state is the
 * module and the four providers, all fixed at construction. Nothing is cached here, so every get()
 * queries each provider again and calls createPresenter again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineHotTrackingModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * Module instance whose createPresenter builds the presenter; every get() calls it on this same
   * object.
   */
  public final VineHotTrackingModule module;

  public final Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider;

  public VineHotTrackingModule_CreatePresenterFactory(VineHotTrackingModule module,
      Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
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
    // Delegates to the static path, so callers with an instance and callers without one build the
    // presenter the same way.
    return provideInstance(module, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(VineHotTrackingModule module,
      Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Java evaluates these arguments left to right, so the refresh provider is resolved first and
    // the update provider last. If any provider throws, the later ones are not called and the
    // module method is never reached.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static VineHotTrackingModule_CreatePresenterFactory create(VineHotTrackingModule module,
      Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Only stores the providers; none of them is called until get() runs.
    return new VineHotTrackingModule_CreatePresenterFactory(module, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter proxyCreatePresenter(VineHotTrackingModule instance,
      RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> refreshUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // If createPresenter returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message, so null never reaches the injection site.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
