/*
 * Fills the three injected fields of XimaRankFragment. injectMembers reads one object from each
 * provider and assigns it through the static helpers. The injection order is presenter, then list
 * view, then adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaRankFragment_MembersInjector implements MembersInjector<XimaRankFragment> {
  @Override
  public void injectMembers(XimaRankFragment instance) {
    // Each provider is queried exactly once per injection, so any reuse of instances depends on
    // how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(XimaRankFragment instance, XimaRankPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaRankFragment instance, XimaRankRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaRankFragment instance, XimaRankAdapter adapter) {
    instance.adapter = adapter;
  }

  private final Provider<XimaRankPresenter> presenterProvider;

  private final Provider<XimaRankRefreshListView> listViewProvider;

  private final Provider<XimaRankAdapter> adapterProvider;

  public XimaRankFragment_MembersInjector(Provider<XimaRankPresenter> presenterProvider,
      Provider<XimaRankRefreshListView> listViewProvider,
      Provider<XimaRankAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }
}
