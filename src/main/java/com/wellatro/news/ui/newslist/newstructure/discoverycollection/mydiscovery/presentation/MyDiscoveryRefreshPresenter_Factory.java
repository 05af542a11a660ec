/*
 * Creates MyDiscoveryRefreshPresenter instances for injection from a MyDiscoveryRefreshUseCase
 * provider. get() goes through the static provideInstance, which takes a use case from the
 * provider on each call and passes it to the constructor. create wraps a provider in a new
 * factory.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDiscoveryRefreshPresenter_Factory implements Factory<MyDiscoveryRefreshPresenter> {
  public final Provider<MyDiscoveryRefreshUseCase> refreshUseCaseProvider;

  public MyDiscoveryRefreshPresenter_Factory(
      Provider<MyDiscoveryRefreshUseCase> refreshUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public MyDiscoveryRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider);
  }

  public static MyDiscoveryRefreshPresenter provideInstance(
      Provider<MyDiscoveryRefreshUseCase> refreshUseCaseProvider) {
    // The constructor marks the use case @NonNull, so the provider should not return null here.
    return new MyDiscoveryRefreshPresenter(refreshUseCaseProvider.get());
  }

  public static MyDiscoveryRefreshPresenter_Factory create(
      Provider<MyDiscoveryRefreshUseCase> refreshUseCaseProvider) {
    return new MyDiscoveryRefreshPresenter_Factory(refreshUseCaseProvider);
  }
}
