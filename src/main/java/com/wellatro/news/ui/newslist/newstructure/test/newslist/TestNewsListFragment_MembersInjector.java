/*
 * Dagger members injector for TestNewsListFragment. injectMembers pulls the presenter, list view
 * and adapter from their providers in that order and writes each one into the fragment's public
 * field. The static inject methods set one field each, so a component can fill a single field
 * without an injector instance.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestNewsListFragment_MembersInjector implements MembersInjector<TestNewsListFragment> {
  private final Provider<TestNewsListPresenter> presenterProvider;
  private final Provider<INewsListV2> newsListViewProvider;
  private final Provider<INewsAdapter> newsAdapterProvider;

  public TestNewsListFragment_MembersInjector(Provider<TestNewsListPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<TestNewsListFragment> create(Provider<TestNewsListPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    return new TestNewsListFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(TestNewsListFragment instance) {
    // Each provider is queried once per injectMembers call, and injection always follows the order
    // presenter, list view, adapter.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  /**
   * Writes the field directly; no other step runs, so a null value passed in is stored as is.
   */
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
