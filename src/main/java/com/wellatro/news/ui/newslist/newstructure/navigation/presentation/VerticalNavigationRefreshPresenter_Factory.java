/*
 * Creates VerticalNavigationRefreshPresenter instances for the injection graph from a provider of
 * the refresh use case. get and the static provideInstance share one construction path, and create
 * returns a factory that wraps the provider.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalNavigationRefreshPresenter_Factory implements Factory<VerticalNavigationRefreshPresenter> {
  public final Provider<VerticalNavigationRefreshUseCase> refreshUseCaseProvider;

  public VerticalNavigationRefreshPresenter_Factory(
      Provider<VerticalNavigationRefreshUseCase> refreshUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public VerticalNavigationRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider);
  }

  public static VerticalNavigationRefreshPresenter provideInstance(
      Provider<VerticalNavigationRefreshUseCase> refreshUseCaseProvider) {
    // The use case is fetched from its provider on each call, so every presenter built here
    // receives whatever instance that provider supplies at that moment.
    return new VerticalNavigationRefreshPresenter(refreshUseCaseProvider.get());
  }

  public static VerticalNavigationRefreshPresenter_Factory create(
      Provider<VerticalNavigationRefreshUseCase> refreshUseCaseProvider) {
    return new VerticalNavigationRefreshPresenter_Factory(refreshUseCaseProvider);
  }
}
