/*
 * Builds TestOppoListPresenter for Dagger from a single provider of the refresh presenter. create
 * only stores the provider. Each get or provideInstance call pulls one value from it and
 * constructs a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestOppoListPresenter_Factory implements Factory<TestOppoListPresenter> {
  public final Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider;

  public TestOppoListPresenter_Factory(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public TestOppoListPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static TestOppoListPresenter provideInstance(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    // Nothing is cached here, so every call returns a separate presenter.
    return new TestOppoListPresenter(refreshPresenterProvider.get());
  }

  public static TestOppoListPresenter_Factory create(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    return new TestOppoListPresenter_Factory(refreshPresenterProvider);
  }
}
