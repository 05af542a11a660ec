/*
 * Dagger factory that builds XimaDetailShowsPresenter from three providers: the refresh presenter,
 * the doc id and the start index.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaDetailShowsPresenter_Factory implements Factory<XimaDetailShowsPresenter> {
  public final Provider<XimaDetailShowsRefreshPresenter> refreshPresenterProvider;

  public final Provider<String> docIdProvider;

  public final Provider<Integer> requestStartProvider;

  public XimaDetailShowsPresenter_Factory(Provider<XimaDetailShowsRefreshPresenter> refreshPresenterProvider, Provider<String> docIdProvider, Provider<Integer> requestStartProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.docIdProvider = docIdProvider;
    this.requestStartProvider = requestStartProvider;
  }

  @Override
  public XimaDetailShowsPresenter get() {  
    // Each call resolves all three providers again and returns a new presenter.
    return provideInstance(refreshPresenterProvider, docIdProvider, requestStartProvider);
  }

  public static XimaDetailShowsPresenter provideInstance(Provider<XimaDetailShowsRefreshPresenter> refreshPresenterProvider, Provider<String> docIdProvider, Provider<Integer> requestStartProvider) {  
    // The Integer from requestStartProvider is unboxed into the int parameter, so a null start
    // value throws here.
    return new XimaDetailShowsPresenter(refreshPresenterProvider.get(), docIdProvider.get(), requestStartProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static XimaDetailShowsPresenter_Factory create(Provider<XimaDetailShowsRefreshPresenter> refreshPresenterProvider, Provider<String> docIdProvider, Provider<Integer> requestStartProvider) {  
    return new XimaDetailShowsPresenter_Factory(refreshPresenterProvider, docIdProvider, requestStartProvider);
  }
}
