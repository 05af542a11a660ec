/*
 * Supplies MiguTvChannelListRefreshPresenter instances by taking one value from each of four
 * use-case providers and passing them to the constructor in the order refresh, load-more, update,
 * get-list. get and provideInstance build a new presenter on every call, with no caching in this
 * class. The presenter has no injected fields, so the constructor call does all the work, and
 * create only wraps this class's own constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.domain.usecase.rightchannel.MiguTvChannelListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelListRefreshPresenter_Factory implements Factory<MiguTvChannelListRefreshPresenter> {
  /**
   * The four provider fields are public and final, and get only reads them.
   */
  public final Provider<MiguTvChannelListRefreshUseCase> refreshUseCaseProvider;

  public final Provider<MiguTvChannelListLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<MiguTvChannelListUpdateUseCase> updateUseCaseProvider;

  public final Provider<MiguTvChannelGetListUseCase> getListUseCaseProvider;

  public MiguTvChannelListRefreshPresenter_Factory(
      Provider<MiguTvChannelListRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguTvChannelListUpdateUseCase> updateUseCaseProvider,
      Provider<MiguTvChannelGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public MiguTvChannelListRefreshPresenter get() {
    return provideInstance(
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider,
        getListUseCaseProvider);
  }

  public static MiguTvChannelListRefreshPresenter provideInstance(
      Provider<MiguTvChannelListRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguTvChannelListUpdateUseCase> updateUseCaseProvider,
      Provider<MiguTvChannelGetListUseCase> getListUseCaseProvider) {
    // The use cases are passed by position, so this order must match the constructor's parameter
    // order: refresh, load-more, update, get-list.
    return new MiguTvChannelListRefreshPresenter(
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        updateUseCaseProvider.get(),
        getListUseCaseProvider.get());
  }

  public static MiguTvChannelListRefreshPresenter_Factory create(
      Provider<MiguTvChannelListRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguTvChannelListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguTvChannelListUpdateUseCase> updateUseCaseProvider,
      Provider<MiguTvChannelGetListUseCase> getListUseCaseProvider) {
    // Stores the providers without calling them; no use case is created until get runs.
    return new MiguTvChannelListRefreshPresenter_Factory(
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider,
        getListUseCaseProvider);
  }
}
