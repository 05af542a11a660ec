package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import dagger.MembersInjector;

public final class XimaHistoryRefreshListView_MembersInjector implements MembersInjector<XimaHistoryRefreshListView> {
  public static void injectSetRefreshAdapter(XimaHistoryRefreshListView instance, XimaHistoryAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
