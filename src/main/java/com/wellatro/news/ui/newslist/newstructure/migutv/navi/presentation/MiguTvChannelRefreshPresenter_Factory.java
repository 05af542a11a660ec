/*
 * Builds MiguTvChannelRefreshPresenter by taking one refresh use case and one update use case from
 * its providers each time get() runs.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelRefreshPresenter_Factory implements Factory<MiguTvChannelRefreshPresenter> {
  public final Provider<MiguTvChannelRefreshUseCase> refreshUseCaseProvider;

  public final Provider<MiguTvChannelUpdateUseCase> updateUseCaseProvider;

  public MiguTvChannelRefreshPresenter_Factory(
      Provider<MiguTvChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * Each call constructs a new presenter, since this factory keeps no instance.
   */
  @Override
  public MiguTvChannelRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, updateUseCaseProvider);
  }

  public static MiguTvChannelRefreshPresenter provideInstance(
      Provider<MiguTvChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelUpdateUseCase> updateUseCaseProvider) {
    // Both providers are read at build time, so their instances are fixed for that presenter.
    return new MiguTvChannelRefreshPresenter(refreshUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling them; no use case is created until get().
   */
  public static MiguTvChannelRefreshPresenter_Factory create(
      Provider<MiguTvChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelUpdateUseCase> updateUseCaseProvider) {
    return new MiguTvChannelRefreshPresenter_Factory(refreshUseCaseProvider, updateUseCaseProvider);
  }
}
