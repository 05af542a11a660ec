/*
 * Builds TestNewsListPresenter for Dagger from two providers. create only stores the providers and
 * resolves nothing. Each get or provideInstance call pulls one value from each provider and passes
 * both to the presenter's constructor, which also attaches the presenter as a listener.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestNewsListPresenter_Factory implements Factory<TestNewsListPresenter> {
  public final Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider;

  public final Provider<RefreshData> refreshDataProvider;

  public TestNewsListPresenter_Factory(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public TestNewsListPresenter get() {
    return provideInstance(refreshPresenterProvider, refreshDataProvider);
  }

  public static TestNewsListPresenter provideInstance(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    // The refresh presenter is pulled before the refresh data. Whether either is a shared instance
    // depends on how its provider is scoped, because this method always constructs a new
    // presenter.
    return new TestNewsListPresenter(refreshPresenterProvider.get(), refreshDataProvider.get());
  }

  public static TestNewsListPresenter_Factory create(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    return new TestNewsListPresenter_Factory(refreshPresenterProvider, refreshDataProvider);
  }
}
