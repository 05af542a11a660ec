package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new PopularRefreshPresenter from its providers.
 */
public final class PopularRefreshPresenter_Factory implements Factory<PopularRefreshPresenter> {
  private final Provider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<PopularChannelRefreshUseCase> refreshUseCaseProvider;

  private final Provider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<PopularChannelUpdateUseCase> updateUseCaseProvider;

  public PopularRefreshPresenter_Factory(Provider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<PopularChannelRefreshUseCase> refreshUseCaseProvider, Provider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<PopularChannelUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public PopularRefreshPresenter get() {
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static PopularRefreshPresenter provideInstance(Provider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<PopularChannelRefreshUseCase> refreshUseCaseProvider, Provider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<PopularChannelUpdateUseCase> updateUseCaseProvider) {
    PopularRefreshPresenter instance = new PopularRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
    return instance;
  }

  public static PopularRefreshPresenter_Factory create(Provider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<PopularChannelRefreshUseCase> refreshUseCaseProvider, Provider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<PopularChannelUpdateUseCase> updateUseCaseProvider) {
    return new PopularRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static PopularRefreshPresenter newPopularRefreshPresenter(PopularChannelReadCacheUseCase readCacheUseCase, PopularChannelRefreshUseCase refreshUseCase, PopularChannelLoadMoreUseCase loadMoreUseCase, PopularChannelUpdateUseCase updateUseCase) {
    return new PopularRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase);
  }
}
