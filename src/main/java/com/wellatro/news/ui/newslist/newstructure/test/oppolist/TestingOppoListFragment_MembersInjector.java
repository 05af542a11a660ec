/*
 * Fills the three @Inject fields of TestingOppoListFragment for Dagger. injectMembers takes one
 * value from each stored provider in a fixed order: presenter, then list view, then adapter. Each
 * value is written straight to the matching public field through a static inject method. Those
 * static methods can also set a single field without a provider.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestingOppoListFragment_MembersInjector implements MembersInjector<TestingOppoListFragment> {
  private final Provider<TestOppoListPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public TestingOppoListFragment_MembersInjector(
      Provider<TestOppoListPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<TestingOppoListFragment> create(
      Provider<TestOppoListPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new TestingOppoListFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(TestingOppoListFragment instance) {
    // The fields are overwritten on each call, so running injectMembers twice replaces all three
    // with fresh provider values. The fragment relies on them being set before its create methods
    // are used.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  public static void injectPresenter(TestingOppoListFragment instance, TestOppoListPresenter presenter) {
    // Direct assignment works only because the fragment's @Inject fields are public.
    instance.presenter = presenter;
  }

  public static void injectNewsListView(TestingOppoListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(TestingOppoListFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
