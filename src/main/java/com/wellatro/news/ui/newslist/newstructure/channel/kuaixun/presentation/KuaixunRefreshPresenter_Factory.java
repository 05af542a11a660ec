/*
 * Creates KuaixunRefreshPresenter instances from four providers, one for each use case that the
 * presenter's constructor takes. get() forwards the stored providers to provideInstance.
 * provideInstance resolves them in the order read cache, refresh, load more, update, and calls the
 * constructor with the results. create() builds the factory from providers, and
 * newKuaixunRefreshPresenter takes use cases that are already built. No instance is held here, so
 * each get() constructs a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KuaixunRefreshPresenter_Factory implements Factory<KuaixunRefreshPresenter> {
  /**
   * The four provider fields are set once in the constructor and are read only through get().
   */
  private final Provider<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<KuaixunChannelRefreshUseCase> refreshUseCaseProvider;

  private final Provider<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<KuaixunChannelUpdateUseCase> updateUseCaseProvider;

  public KuaixunRefreshPresenter_Factory(
      Provider<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider,
      Provider<KuaixunChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KuaixunChannelUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public KuaixunRefreshPresenter get() {
    // The providers are resolved on every call, so no presenter is shared between two get() calls
    // made through this factory.
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static KuaixunRefreshPresenter provideInstance(
      Provider<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider,
      Provider<KuaixunChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KuaixunChannelUpdateUseCase> updateUseCaseProvider) {
    // The providers are queried left to right in parameter order; an exception from any get()
    // stops construction before the later providers are touched.
    return new KuaixunRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Stores the providers without resolving them; resolution is deferred until the first get().
   */
  public static KuaixunRefreshPresenter_Factory create(
      Provider<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider,
      Provider<KuaixunChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KuaixunChannelUpdateUseCase> updateUseCaseProvider) {
    return new KuaixunRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Builds the presenter directly from ready use cases, in the same argument order as
   * provideInstance.
   */
  public static KuaixunRefreshPresenter newKuaixunRefreshPresenter(
      KuaixunChannelReadCacheUseCase readCacheUseCase,
      KuaixunChannelRefreshUseCase refreshUseCase,
      KuaixunChannelLoadMoreUseCase loadMoreUseCase,
      KuaixunChannelUpdateUseCase updateUseCase) {
    return new KuaixunRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase);
  }
}
