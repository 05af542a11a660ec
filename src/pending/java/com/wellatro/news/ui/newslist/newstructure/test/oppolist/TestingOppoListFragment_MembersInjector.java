package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so presenter, newsListView and newsAdapter in
 * TestingOppoListFragment must not be made private.
 */
public final class TestingOppoListFragment_MembersInjector implements MembersInjector<TestingOppoListFragment> {
  public static void injectPresenter(TestingOppoListFragment instance, TestOppoListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(TestingOppoListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(TestingOppoListFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
