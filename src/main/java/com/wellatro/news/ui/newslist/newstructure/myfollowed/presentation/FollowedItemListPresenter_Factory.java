/*
 * Builds FollowedItemListPresenter from a refresh presenter provider and a utk provider. Each call
 * to get or provideInstance reads both providers and constructs a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedItemListPresenter_Factory implements Factory<FollowedItemListPresenter> {
  public final Provider<FollowedItemListRefreshPresenter> refreshPresenterProvider;

  public final Provider<String> utkProvider;

  public FollowedItemListPresenter_Factory(
      Provider<FollowedItemListRefreshPresenter> refreshPresenterProvider,
      Provider<String> utkProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.utkProvider = utkProvider;
  }

  @Override
  public FollowedItemListPresenter get() {
    return provideInstance(refreshPresenterProvider, utkProvider);
  }

  public static FollowedItemListPresenter provideInstance(
      Provider<FollowedItemListRefreshPresenter> refreshPresenterProvider,
      Provider<String> utkProvider) {
    // The constructor adds the new presenter as a completion listener. If a provider hands back
    // the same refresh presenter twice, that refresh presenter ends up with two listeners.
    return new FollowedItemListPresenter(refreshPresenterProvider.get(), utkProvider.get());
  }

  public static FollowedItemListPresenter_Factory create(
      Provider<FollowedItemListRefreshPresenter> refreshPresenterProvider,
      Provider<String> utkProvider) {
    return new FollowedItemListPresenter_Factory(refreshPresenterProvider, utkProvider);
  }
}
