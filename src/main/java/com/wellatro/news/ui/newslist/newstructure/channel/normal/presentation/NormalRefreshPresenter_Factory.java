/*
 * Builds NormalRefreshPresenter instances from five use-case providers: read-cache, refresh,
 * load-more, update and get-list. The constructor or create() stores the providers, and get()
 * delegates to provideInstance(), which resolves each provider once per call and passes the
 * results to the presenter's constructor in that order. newNormalRefreshPresenter() takes use
 * cases that are already resolved. Because it is a Provider of NormalRefreshPresenter, an instance
 * of this factory can feed the refreshPresenterProvider slot of NormalChannelPresenter_Factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NormalRefreshPresenter_Factory implements Factory<NormalRefreshPresenter> {
  private final Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

  private final Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

  private final Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

  /**
   * Only assigns fields and calls no provider, so constructing the factory touches none of the use
   * cases.
   */
  public NormalRefreshPresenter_Factory(Provider<NormalReadCacheUseCase> readCacheUseCaseProvider,
      Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<NormalChannelUpdateUseCase> updateUseCaseProvider,
      Provider<NormalChannelGetListUseCase> getListUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  /**
   * Returns a new NormalRefreshPresenter on every call, since provideInstance() always uses new.
   */
  @Override
  public NormalRefreshPresenter get() {
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
  }

  /**
   * Gives the same result as the public constructor given the same five providers.
   */
  public static NormalRefreshPresenter_Factory create(
      Provider<NormalReadCacheUseCase> readCacheUseCaseProvider,
      Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<NormalChannelUpdateUseCase> updateUseCaseProvider,
      Provider<NormalChannelGetListUseCase> getListUseCaseProvider) {
    return new NormalRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
  }

  /**
   * Bypasses providers, so the caller supplies the use cases directly in constructor order. Their
   * distinct types stop a mix-up from compiling.
   */
  public static NormalRefreshPresenter newNormalRefreshPresenter(
      NormalReadCacheUseCase readCacheUseCase, NormalChannelRefreshUseCase refreshUseCase,
      NormalChannelLoadMoreUseCase loadMoreUseCase, NormalChannelUpdateUseCase updateUseCase,
      NormalChannelGetListUseCase getListUseCase) {
    return new NormalRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
  }

  /**
   * Providers are resolved left to right, readCacheUseCaseProvider first. An exception from one
   * stops the rest, and no presenter is returned.
   */
  public static NormalRefreshPresenter provideInstance(
      Provider<NormalReadCacheUseCase> readCacheUseCaseProvider,
      Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<NormalChannelUpdateUseCase> updateUseCaseProvider,
      Provider<NormalChannelGetListUseCase> getListUseCaseProvider) {
    return new NormalRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get(), getListUseCaseProvider.get());
  }
}
