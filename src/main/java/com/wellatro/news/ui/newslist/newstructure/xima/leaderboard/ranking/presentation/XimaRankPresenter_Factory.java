/*
 * Creates XimaRankPresenter instances for Dagger. Each get call reads a refresh presenter, an id
 * and a kind from its providers and passes them to the presenter's constructor. The static create
 * and provideInstance offer the same construction without or with a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRankPresenter_Factory implements Factory<XimaRankPresenter> {
  public final Provider<XimaRankRefreshPresenter> refreshPresenterProvider;

  /**
   * The Integer is unboxed into the constructor's int parameter, so a provider that returns null
   * causes a NullPointerException during construction.
   */
  public final Provider<Integer> idProvider;

  public final Provider<String> kindProvider;

  public XimaRankPresenter_Factory(Provider<XimaRankRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> idProvider, Provider<String> kindProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.idProvider = idProvider;
    this.kindProvider = kindProvider;
  }

  @Override
  public XimaRankPresenter get() {
    return provideInstance(refreshPresenterProvider, idProvider, kindProvider);
  }

  public static XimaRankPresenter provideInstance(
      Provider<XimaRankRefreshPresenter> refreshPresenterProvider, Provider<Integer> idProvider,
      Provider<String> kindProvider) {
    // Arguments are read in constructor order: refresh presenter, then id, then kind.
    return new XimaRankPresenter(
        refreshPresenterProvider.get(), idProvider.get(), kindProvider.get());
  }

  public static XimaRankPresenter_Factory create(
      Provider<XimaRankRefreshPresenter> refreshPresenterProvider, Provider<Integer> idProvider,
      Provider<String> kindProvider) {
    return new XimaRankPresenter_Factory(refreshPresenterProvider, idProvider, kindProvider);
  }
}
