package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import dagger.MembersInjector;

/**
 * Assigns the three injected fields directly. They must stay accessible from this package.
 */
public final class XimaHistoryFragment_MembersInjector implements MembersInjector<XimaHistoryFragment> {
  public static void injectPresenter(XimaHistoryFragment instance, XimaHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaHistoryFragment instance, XimaHistoryRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaHistoryFragment instance, XimaHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
