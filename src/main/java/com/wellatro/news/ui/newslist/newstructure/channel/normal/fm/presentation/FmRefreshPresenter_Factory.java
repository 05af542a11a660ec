package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmReadCacheUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new FmRefreshPresenter from its providers.
 */
public final class FmRefreshPresenter_Factory implements Factory<FmRefreshPresenter> {
  private final Provider<FmReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<FmChannelRefreshUseCase> refreshUseCaseProvider;

  private final Provider<FmChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<FmChannelUpdateUseCase> updateUseCaseProvider;

  private final Provider<FmChannelGetListUseCase> getListUseCaseProvider;

  public FmRefreshPresenter_Factory(Provider<FmReadCacheUseCase> readCacheUseCaseProvider, Provider<FmChannelRefreshUseCase> refreshUseCaseProvider, Provider<FmChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<FmChannelUpdateUseCase> updateUseCaseProvider, Provider<FmChannelGetListUseCase> getListUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public FmRefreshPresenter get() {
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
  }

  public static FmRefreshPresenter provideInstance(Provider<FmReadCacheUseCase> readCacheUseCaseProvider, Provider<FmChannelRefreshUseCase> refreshUseCaseProvider, Provider<FmChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<FmChannelUpdateUseCase> updateUseCaseProvider, Provider<FmChannelGetListUseCase> getListUseCaseProvider) {
    FmRefreshPresenter instance = new FmRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get(), getListUseCaseProvider.get());
    return instance;
  }

  public static FmRefreshPresenter_Factory create(Provider<FmReadCacheUseCase> readCacheUseCaseProvider, Provider<FmChannelRefreshUseCase> refreshUseCaseProvider, Provider<FmChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<FmChannelUpdateUseCase> updateUseCaseProvider, Provider<FmChannelGetListUseCase> getListUseCaseProvider) {
    return new FmRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
  }

  public static FmRefreshPresenter newFmRefreshPresenter(FmReadCacheUseCase readCacheUseCase, FmChannelRefreshUseCase refreshUseCase, FmChannelLoadMoreUseCase loadMoreUseCase, FmChannelUpdateUseCase updateUseCase, FmChannelGetListUseCase getListUseCase) {
    return new FmRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, getListUseCase);
  }
}
