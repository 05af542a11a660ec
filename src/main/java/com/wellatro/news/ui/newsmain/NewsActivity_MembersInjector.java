/*
 * Dagger members injector that fills NewsActivity.mRelatedPresenter. injectMembers asks the
 * provider for a presenter on each call and assigns it through the static helper, which can also
 * be called with a presenter directly.
 */
package com.wellatro.news.ui.newsmain;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewsRelatedContract.Presenter> mRelatedPresenterProvider;

  public NewsActivity_MembersInjector(Provider<NewsRelatedContract.Presenter> mRelatedPresenterProvider) {
    this.mRelatedPresenterProvider = mRelatedPresenterProvider;
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    injectMRelatedPresenter(instance, mRelatedPresenterProvider.get());
  }

  public static void injectMRelatedPresenter(NewsActivity instance, NewsRelatedContract.Presenter mRelatedPresenter) {
    instance.mRelatedPresenter = mRelatedPresenter;
  }
}
