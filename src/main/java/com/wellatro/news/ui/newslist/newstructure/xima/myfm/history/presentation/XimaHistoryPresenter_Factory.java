/*
 * Dagger Factory that builds XimaHistoryPresenter from a XimaHistoryRefreshPresenter provider; the
 * component's DoubleCheck wrapper keeps the first result.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class XimaHistoryPresenter_Factory implements Factory<XimaHistoryPresenter> {
  public final Provider<XimaHistoryRefreshPresenter> refreshPresenterProvider;

  public XimaHistoryPresenter_Factory(Provider<XimaHistoryRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  public XimaHistoryPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  /**
   * Each call builds a new presenter, which registers itself as the listener on the refresh
   * presenter it receives.
   */
  public static XimaHistoryPresenter provideInstance(Provider<XimaHistoryRefreshPresenter> refreshPresenterProvider) {
    return new XimaHistoryPresenter(refreshPresenterProvider.get());
  }

  public static XimaHistoryPresenter_Factory create(Provider<XimaHistoryRefreshPresenter> refreshPresenterProvider) {
    return new XimaHistoryPresenter_Factory(refreshPresenterProvider);
  }
}
