/*
 * Supplies UGCPresenter instances to Dagger by holding one Provider for each presenter constructor
 * dependency. get delegates to provideInstance, which calls each Provider's get in
 * constructor-parameter order and passes the results to the UGCPresenter constructor. No instance
 * is cached here, so each get builds a new presenter that immediately registers on EventBus and
 * starts a refresh. create is a static shorthand for the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The six provider fields are stored once and reused on every get call.
 */
public final class UGCPresenter_Factory implements Factory<UGCPresenter> {
  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<UGCRefreshUseCase> refreshUseCaseProvider;

  public final Provider<UGCLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<UGCUpdateUseCase> updateUseCaseProvider;

  public final Provider<LifecycleOwner> ownerProvider;

  public UGCPresenter_Factory(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<UGCRefreshUseCase> refreshUseCaseProvider,
      Provider<UGCLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<UGCUpdateUseCase> updateUseCaseProvider,
      Provider<LifecycleOwner> ownerProvider) {
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public UGCPresenter get() {
    // Passes this factory's stored providers, so every call resolves all six dependencies afresh.
    return provideInstance(
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider,
        ownerProvider);
  }

  /**
   * Static so that code holding the providers can build a presenter without a factory instance.
   * Each provider is queried exactly once per call. Whether a provider hands back a shared or a
   * new object is decided by that provider, not here.
   */
  public static UGCPresenter provideInstance(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<UGCRefreshUseCase> refreshUseCaseProvider,
      Provider<UGCLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<UGCUpdateUseCase> updateUseCaseProvider,
      Provider<LifecycleOwner> ownerProvider) {
    return new UGCPresenter(
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        updateUseCaseProvider.get(),
        ownerProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get is called.
   */
  public static UGCPresenter_Factory create(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<UGCRefreshUseCase> refreshUseCaseProvider,
      Provider<UGCLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<UGCUpdateUseCase> updateUseCaseProvider,
      Provider<LifecycleOwner> ownerProvider) {
    return new UGCPresenter_Factory(
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider,
        ownerProvider);
  }
}
