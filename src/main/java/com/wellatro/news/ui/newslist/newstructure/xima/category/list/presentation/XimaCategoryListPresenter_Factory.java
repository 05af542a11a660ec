/*
 * Builds XimaCategoryListPresenter for the injection graph from a refresh-presenter provider and a
 * String provider. The String becomes the request's category. get() delegates to the static
 * provideInstance, which takes one value from each provider and calls the constructor. create only
 * stores the providers. Each presenter built registers itself as the listener of the refresh
 * presenter it receives.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryListPresenter_Factory implements Factory<XimaCategoryListPresenter> {
  public final Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider;

  public final Provider<String> categoryIdProvider;

  public XimaCategoryListPresenter_Factory(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryIdProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.categoryIdProvider = categoryIdProvider;
  }

  @Override
  public XimaCategoryListPresenter get() {
    return provideInstance(refreshPresenterProvider, categoryIdProvider);
  }

  public static XimaCategoryListPresenter provideInstance(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryIdProvider) {
    return new XimaCategoryListPresenter(refreshPresenterProvider.get(), categoryIdProvider.get());
  }

  public static XimaCategoryListPresenter_Factory create(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryIdProvider) {
    return new XimaCategoryListPresenter_Factory(refreshPresenterProvider, categoryIdProvider);
  }
}
