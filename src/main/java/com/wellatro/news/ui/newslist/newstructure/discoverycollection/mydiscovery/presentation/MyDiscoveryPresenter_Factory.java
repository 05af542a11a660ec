/*
 * Creates MyDiscoveryPresenter instances for injection by passing a MyDiscoveryRefreshPresenter
 * from its provider to the constructor. get() and the static provideInstance share one path, and
 * create builds a factory around the given provider.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDiscoveryPresenter_Factory implements Factory<MyDiscoveryPresenter> {
  public final Provider<MyDiscoveryRefreshPresenter> refreshPresenterProvider;

  public MyDiscoveryPresenter_Factory(Provider<MyDiscoveryRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public MyDiscoveryPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static MyDiscoveryPresenter provideInstance(
      Provider<MyDiscoveryRefreshPresenter> refreshPresenterProvider) {
    // The refresh presenter is requested from the provider on each call, before the constructor
    // registers its listeners on it.
    return new MyDiscoveryPresenter(refreshPresenterProvider.get());
  }

  public static MyDiscoveryPresenter_Factory create(
      Provider<MyDiscoveryRefreshPresenter> refreshPresenterProvider) {
    return new MyDiscoveryPresenter_Factory(refreshPresenterProvider);
  }
}
