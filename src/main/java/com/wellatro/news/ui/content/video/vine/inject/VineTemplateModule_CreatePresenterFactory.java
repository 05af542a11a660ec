/*
 * Builds the Vine presenter for Dagger by resolving five use-case providers and passing the
 * results to the module's createPresenter method. Callers either build the factory with create and
 * call get, or skip the providers and call proxyCreatePresenter with objects they already hold.
 * Both paths end in proxyCreatePresenter, which rejects a null presenter. The factory keeps no
 * instance of its own, so each get call asks every provider again and returns whatever presenter
 * the module builds that time.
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

public final class VineTemplateModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  /**
   * Module instance whose createPresenter method does the actual construction; it is passed
   * straight through as the receiver rather than resolved through a provider.
   */
  public final VineTemplateModule module;

  /**
   * Supplies the refresh use case typed over Card items, VineDirectRequest requests and
   * RefreshResponse<Card> results; the load-more provider below carries the same three type
   * arguments.
   */
  public final Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
      refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
      loadMoreUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  /**
   * Supplies the update use case, which createPresenter receives last, after the two
   * reference-count use cases.
   */
  public final Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
      updateUseCaseProvider;

  public VineTemplateModule_CreatePresenterFactory(VineTemplateModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // The providers are only stored here, not called, so nothing is resolved until get runs.
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public VineContract.Presenter get() {
    // Routes through the static provideInstance so that get and outside callers share one
    // construction path.
    return provideInstance(
        module,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        updateUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(VineTemplateModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Each provider's get runs left to right in argument order, refresh first and update last,
    // before createPresenter is entered; if any provider throws, the module method is never
    // called.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static VineTemplateModule_CreatePresenterFactory create(VineTemplateModule module,
      Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> updateUseCaseProvider) {
    // Only wraps the arguments; no provider is invoked here, so a failure inside a provider shows
    // up on the first get rather than at creation.
    return new VineTemplateModule_CreatePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, updateUseCaseProvider);
  }

  public static VineContract.Presenter proxyCreatePresenter(VineTemplateModule instance,
      RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
      LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // A null return from createPresenter makes checkNotNull throw NullPointerException with this
    // message instead of handing null to the caller; a non-null presenter is returned unchanged.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, loadMoreUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
