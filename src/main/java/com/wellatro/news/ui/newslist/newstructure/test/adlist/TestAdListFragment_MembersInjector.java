/*
 * Fills the three @Inject fields of TestAdListFragment from Dagger providers. injectMembers pulls
 * one value from each provider, in the order presenter, list view, adapter, and writes each value
 * straight into its field. The static inject methods each set one field from a value that is
 * already resolved. Because the fields are assigned directly, they must stay visible to this
 * package.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestAdListFragment_MembersInjector implements MembersInjector<TestAdListFragment> {
  /**
   * Providers are kept unresolved until injectMembers runs. Each injection asks them again, and
   * whether the fragment gets a shared or a new presenter depends on how that provider is scoped.
   */
  private final Provider<TestAdListPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public TestAdListFragment_MembersInjector(
      Provider<TestAdListPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<TestAdListFragment> create(
      Provider<TestAdListPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new TestAdListFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(TestAdListFragment instance) {
    // The three get calls run in this fixed order. Any object that one of them builds is created
    // before the list view and the adapter are requested.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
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
