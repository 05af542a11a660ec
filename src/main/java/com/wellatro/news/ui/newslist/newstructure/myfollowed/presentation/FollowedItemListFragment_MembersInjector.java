/*
 * Fills the three @Inject fields of FollowedItemListFragment. Each injectMembers call asks each
 * provider for one instance, and each static inject* method writes exactly one field directly.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedItemListFragment_MembersInjector implements MembersInjector<FollowedItemListFragment> {
  private final Provider<FollowedItemListPresenter> presenterProvider;

  private final Provider<FollowedItemAdapter> newsAdapterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  public FollowedItemListFragment_MembersInjector(
      Provider<FollowedItemListPresenter> presenterProvider,
      Provider<FollowedItemAdapter> newsAdapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.newsAdapterProvider = newsAdapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  public static MembersInjector<FollowedItemListFragment> create(
      Provider<FollowedItemListPresenter> presenterProvider,
      Provider<FollowedItemAdapter> newsAdapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    // Does the same as calling the constructor directly; the three providers are kept for every
    // later injectMembers call.
    return new FollowedItemListFragment_MembersInjector(presenterProvider, newsAdapterProvider, newsListViewProvider);
  }

  @Override
  public void injectMembers(FollowedItemListFragment instance) {
    // The fields are set in the order presenter, adapter, list view. Whether two fragments share
    // an instance depends on what each provider's get() returns, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
  }

  public static void injectPresenter(FollowedItemListFragment instance,
      FollowedItemListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsAdapter(FollowedItemListFragment instance,
      FollowedItemAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(FollowedItemListFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
