/*
 * Dagger factory that builds XimaDetailShowsRefreshPresenter from providers of its refresh,
 * load-more and get-list use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaDetailShowsRefreshPresenter_Factory implements Factory<XimaDetailShowsRefreshPresenter> {
  /**
   * The three provider fields are public and final. They are set once in the constructor and read
   * by get.
   */
  public final Provider<XimaDetailShowsRefreshUseCase> refreshUseCaseProvider;

  public final Provider<XimaDetailShowsLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<XimaDetailShowsGetListUseCase> getListUseCaseProvider;

  public XimaDetailShowsRefreshPresenter_Factory(Provider<XimaDetailShowsRefreshUseCase> refreshUseCaseProvider, Provider<XimaDetailShowsLoadMoreUseCase> loadMoreUseCaseProvider, Provider<XimaDetailShowsGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public XimaDetailShowsRefreshPresenter get() {  
    // Each call resolves all three providers again and constructs a new refresh presenter.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }

  public static XimaDetailShowsRefreshPresenter provideInstance(Provider<XimaDetailShowsRefreshUseCase> refreshUseCaseProvider, Provider<XimaDetailShowsLoadMoreUseCase> loadMoreUseCaseProvider, Provider<XimaDetailShowsGetListUseCase> getListUseCaseProvider) {  
    // The providers are resolved in the constructor's parameter order (refresh, then load-more,
    // then get-list) and passed straight through.
    return new XimaDetailShowsRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  public static XimaDetailShowsRefreshPresenter_Factory create(Provider<XimaDetailShowsRefreshUseCase> refreshUseCaseProvider, Provider<XimaDetailShowsLoadMoreUseCase> loadMoreUseCaseProvider, Provider<XimaDetailShowsGetListUseCase> getListUseCaseProvider) {  
    // Only stores the providers. No use case is built until get or provideInstance runs.
    return new XimaDetailShowsRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }
}
