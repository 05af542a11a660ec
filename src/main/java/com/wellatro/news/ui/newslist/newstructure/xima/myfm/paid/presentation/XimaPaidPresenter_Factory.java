/*
 * Dagger factory for XimaPaidPresenter. get() calls provideInstance, which takes one
 * XimaPaidRefreshPresenter from the provider and passes it to the constructor, so the new
 * presenter registers itself as that refresh presenter's listener at build time.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPaidPresenter_Factory implements Factory<XimaPaidPresenter> {
  public final Provider<XimaPaidRefreshPresenter> refreshPresenterProvider;

  public XimaPaidPresenter_Factory(Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public XimaPaidPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static XimaPaidPresenter provideInstance(
      Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    return new XimaPaidPresenter(refreshPresenterProvider.get());
  }

  public static XimaPaidPresenter_Factory create(
      Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    return new XimaPaidPresenter_Factory(refreshPresenterProvider);
  }
}
