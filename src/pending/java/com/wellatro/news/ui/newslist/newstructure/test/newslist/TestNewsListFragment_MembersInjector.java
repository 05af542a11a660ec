package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class TestNewsListFragment_MembersInjector implements MembersInjector<TestNewsListFragment> {
  public static void injectPresenter(TestNewsListFragment instance, TestNewsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(TestNewsListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(TestNewsListFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
