/*
 * Supplies the VineContract.Presenter for VineSingleAdModule by resolving four providers and
 * calling the module's createPresenter. get passes the stored module and providers to the static
 * provideInstance. provideInstance calls get on each provider in turn (refresh, increase,
 * decrease, then update) and hands the results to proxyCreatePresenter. That method wraps
 * createPresenter in a non-null check, so a null presenter fails with a NullPointerException
 * carrying the @Provides message instead of reaching the fragment. create and the constructor only
 * store their arguments.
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

public final class VineSingleAdModule_CreatePresenterFactory
    implements Factory<VineContract.Presenter> {
  /**
   * The module holds the view and the bundle values read when it was built, so every presenter
   * this factory builds uses the same ad card, play id and source.
   */
  public final VineSingleAdModule module;

  /**
   * Resolved on each provideInstance call and passed to createPresenter as its first argument.
   */
  public final Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
      refreshUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
      updateUseCaseProvider;

  public VineSingleAdModule_CreatePresenterFactory(
      VineSingleAdModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
          refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * Each call runs createPresenter again, because this method keeps no cached presenter.
   */
  @Override
  public VineContract.Presenter get() {
    return provideInstance(
        module,
        refreshUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Being static, it needs no factory instance. The order of the get calls below is the order in
   * which the four dependencies are resolved.
   */
  public static VineContract.Presenter provideInstance(
      VineSingleAdModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
          refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    return proxyCreatePresenter(
        module,
        refreshUseCaseProvider.get(),
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  public static VineSingleAdModule_CreatePresenterFactory create(
      VineSingleAdModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
          refreshUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
          updateUseCaseProvider) {
    return new VineSingleAdModule_CreatePresenterFactory(
        module,
        refreshUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved. checkNotNull returns the presenter unchanged, or
   * throws NullPointerException with the given message when createPresenter returns null.
   */
  public static VineContract.Presenter proxyCreatePresenter(
      VineSingleAdModule instance,
      RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    return Preconditions.checkNotNull(
        instance.createPresenter(
            refreshUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
