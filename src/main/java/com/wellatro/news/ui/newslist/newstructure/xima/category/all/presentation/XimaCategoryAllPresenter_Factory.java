/*
 * Creates XimaCategoryAllPresenter objects for injection: get() pulls a refresh presenter from the
 * stored provider and passes it to a new presenter, whose constructor registers itself as that
 * refresh presenter's ready-to-fetch listener.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryAllPresenter_Factory implements Factory<XimaCategoryAllPresenter> {
  public final Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider;

  public XimaCategoryAllPresenter_Factory(
      Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public XimaCategoryAllPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static XimaCategoryAllPresenter provideInstance(
      Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    // Each call constructs a new presenter around whatever the provider returns.
    return new XimaCategoryAllPresenter(refreshPresenterProvider.get());
  }

  public static XimaCategoryAllPresenter_Factory create(
      Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    return new XimaCategoryAllPresenter_Factory(refreshPresenterProvider);
  }
}
