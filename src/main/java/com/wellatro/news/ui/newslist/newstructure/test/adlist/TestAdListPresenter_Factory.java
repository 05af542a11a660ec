/*
 * Builds TestAdListPresenter instances for Dagger by resolving a RefreshPresenter from the held
 * provider and passing it to the @Inject constructor. get and the static provideInstance do the
 * same work, and create is a static alternative to the constructor. Nothing is cached in this
 * class, so each get makes a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestAdListPresenter_Factory implements Factory<TestAdListPresenter> {
  public final Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider;

  public TestAdListPresenter_Factory(Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public TestAdListPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static TestAdListPresenter provideInstance(Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    // The provider's get runs on every call, so the RefreshPresenter passed in is as shared or as
    // new as that provider makes it.
    return new TestAdListPresenter(refreshPresenterProvider.get());
  }

  public static TestAdListPresenter_Factory create(Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> refreshPresenterProvider) {
    return new TestAdListPresenter_Factory(refreshPresenterProvider);
  }
}
