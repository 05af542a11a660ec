/*
 * Dagger factory that creates a new XimaFavoritePresenter on every get(). get() delegates to the
 * static provideInstance. That method takes one instance from each provider, in the order refresh
 * presenter, cancel use case, update use case. It passes them in that order to the injected
 * constructor. create() only wraps the three providers. setTopFavoriteUseCaseProvider supplies the
 * XimaUpDateFavoriteUseCase that the presenter uses for both pinning and unpinning.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaCancelFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaUpDateFavoriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaFavoritePresenter_Factory implements Factory<XimaFavoritePresenter> {
  public final Provider<XimaFavoriteRefreshPresenter> refreshPresenterProvider;

  public final Provider<XimaCancelFavoriteUseCase> cancelFavoriteUseCaseProvider;

  public final Provider<XimaUpDateFavoriteUseCase> setTopFavoriteUseCaseProvider;

  public XimaFavoritePresenter_Factory(
      Provider<XimaFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<XimaCancelFavoriteUseCase> cancelFavoriteUseCaseProvider,
      Provider<XimaUpDateFavoriteUseCase> setTopFavoriteUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.cancelFavoriteUseCaseProvider = cancelFavoriteUseCaseProvider;
    this.setTopFavoriteUseCaseProvider = setTopFavoriteUseCaseProvider;
  }

  @Override
  public XimaFavoritePresenter get() {
    return provideInstance(refreshPresenterProvider, cancelFavoriteUseCaseProvider, setTopFavoriteUseCaseProvider);
  }

  public static XimaFavoritePresenter provideInstance(
      Provider<XimaFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<XimaCancelFavoriteUseCase> cancelFavoriteUseCaseProvider,
      Provider<XimaUpDateFavoriteUseCase> setTopFavoriteUseCaseProvider) {
    // The presenter's constructor also registers the new presenter as the listener of the provided
    // refresh presenter. Each call therefore ties that refresh presenter to the returned instance.
    return new XimaFavoritePresenter(refreshPresenterProvider.get(), cancelFavoriteUseCaseProvider.get(), setTopFavoriteUseCaseProvider.get());
  }

  /**
   * Static entry point that only stores the providers. Nothing is constructed until get() is
   * called.
   */
  public static XimaFavoritePresenter_Factory create(
      Provider<XimaFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<XimaCancelFavoriteUseCase> cancelFavoriteUseCaseProvider,
      Provider<XimaUpDateFavoriteUseCase> setTopFavoriteUseCaseProvider) {
    return new XimaFavoritePresenter_Factory(refreshPresenterProvider, cancelFavoriteUseCaseProvider, setTopFavoriteUseCaseProvider);
  }
}
