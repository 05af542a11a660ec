/*
 * Performs the method injection for XimaRankRefreshListView: it gets an adapter from its provider
 * and passes it to the view's setRefreshAdapter. The static helper is also used directly by
 * XimaRankRefreshListView_Factory.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaRankRefreshListView_MembersInjector implements MembersInjector<XimaRankRefreshListView> {
  @Override
  public void injectMembers(XimaRankRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  public static void injectSetRefreshAdapter(XimaRankRefreshListView instance, XimaRankAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }

  private final Provider<XimaRankAdapter> adapterProvider;

  public XimaRankRefreshListView_MembersInjector(Provider<XimaRankAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }
}
