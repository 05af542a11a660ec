package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class TestAdListFragment_MembersInjector implements MembersInjector<TestAdListFragment> {
  public TestAdListFragment_MembersInjector() {
  }

  public static void injectPresenter(TestAdListFragment instance, TestAdListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(TestAdListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(TestAdListFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
