package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class PushHistoryFragment_MembersInjector
    implements MembersInjector<PushHistoryFragment> {

  public static void injectPresenter(
      PushHistoryFragment instance, PushHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(PushHistoryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(PushHistoryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
