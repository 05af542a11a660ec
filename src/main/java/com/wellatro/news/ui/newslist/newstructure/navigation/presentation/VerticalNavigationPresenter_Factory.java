/*
 * Creates VerticalNavigationPresenter instances for the injection graph from two providers, one
 * for the navigation data and one for the refresh presenter. get delegates to the static
 * provideInstance, so instance and static callers share one construction path, and create wraps
 * the two providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalNavigationPresenter_Factory implements Factory<VerticalNavigationPresenter> {
  public final Provider<VerticalNavigationData> verticalNavigationDataProvider;

  public final Provider<VerticalNavigationRefreshPresenter> refreshPresenterProvider;

  public VerticalNavigationPresenter_Factory(
      Provider<VerticalNavigationData> verticalNavigationDataProvider,
      Provider<VerticalNavigationRefreshPresenter> refreshPresenterProvider) {
    this.verticalNavigationDataProvider = verticalNavigationDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public VerticalNavigationPresenter get() {
    return provideInstance(verticalNavigationDataProvider, refreshPresenterProvider);
  }

  public static VerticalNavigationPresenter provideInstance(
      Provider<VerticalNavigationData> verticalNavigationDataProvider,
      Provider<VerticalNavigationRefreshPresenter> refreshPresenterProvider) {
    // Both providers are asked on every call, so whether presenters share the same data and
    // refresh presenter depends on how those providers are scoped.
    return new VerticalNavigationPresenter(verticalNavigationDataProvider.get(), refreshPresenterProvider.get());
  }

  public static VerticalNavigationPresenter_Factory create(
      Provider<VerticalNavigationData> verticalNavigationDataProvider,
      Provider<VerticalNavigationRefreshPresenter> refreshPresenterProvider) {
    return new VerticalNavigationPresenter_Factory(verticalNavigationDataProvider, refreshPresenterProvider);
  }
}
