/*
 * Builds DiscoveryRefreshPresenter instances for injection by keeping one provider per constructor
 * argument. Each get call pulls a read-cache use case and a refresh use case from those providers
 * and passes them to a new presenter. create and the constructor only store the providers, so
 * nothing is resolved until get runs.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryRefreshPresenter_Factory implements Factory<DiscoveryRefreshPresenter> {
  public final Provider<DiscoveryReadCacheUseCase> readCacheUseCaseProvider;

  public final Provider<DiscoveryRefreshUseCase> refreshUseCaseProvider;

  public DiscoveryRefreshPresenter_Factory(
      Provider<DiscoveryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<DiscoveryRefreshUseCase> refreshUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public DiscoveryRefreshPresenter get() {
    // Delegates to the static provideInstance so that callers holding providers but no factory
    // build the presenter the same way.
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider);
  }

  public static DiscoveryRefreshPresenter provideInstance(
      Provider<DiscoveryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<DiscoveryRefreshUseCase> refreshUseCaseProvider) {
    // Providers are resolved in argument order, read-cache first and refresh second. Whether two
    // presenters share a use case depends only on how those providers are scoped, since a new
    // presenter is built on every call.
    return new DiscoveryRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static DiscoveryRefreshPresenter_Factory create(
      Provider<DiscoveryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<DiscoveryRefreshUseCase> refreshUseCaseProvider) {
    return new DiscoveryRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider);
  }
}
