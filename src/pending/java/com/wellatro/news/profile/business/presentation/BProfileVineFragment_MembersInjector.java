package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;

import dagger.MembersInjector;

public final class BProfileVineFragment_MembersInjector implements MembersInjector<BProfileVineFragment> {
  public static void injectPresenter(BProfileVineFragment instance, VerticalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(BProfileVineFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsListViewAdapter(BProfileVineFragment instance,
      INewsAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }
}
