package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;

import dagger.MembersInjector;

public final class BProfileOtherFragment_MembersInjector implements MembersInjector<BProfileOtherFragment> {
  public static void injectPresenter(BProfileOtherFragment instance, VerticalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(BProfileOtherFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsListViewAdapter(BProfileOtherFragment instance,
      INewsAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }
}
