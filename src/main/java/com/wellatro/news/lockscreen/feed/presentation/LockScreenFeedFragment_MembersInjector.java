/*
 * Fills the fragment's three injected fields from their providers, calling get() once per field on
 * each injection. Each static inject method writes one field by direct assignment, so those fields
 * must be visible from this class, which is why they are public in the fragment.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.thor.presentation.IRefreshList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockScreenFeedFragment_MembersInjector implements MembersInjector<LockScreenFeedFragment> {
  private final Provider<LockScreenFeedPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<IRefreshList> newsListViewProvider;

  public LockScreenFeedFragment_MembersInjector(Provider<LockScreenFeedPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider, Provider<IRefreshList> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  public static MembersInjector<LockScreenFeedFragment> create(
      Provider<LockScreenFeedPresenter> presenterProvider, Provider<INewsAdapter> adapterProvider,
      Provider<IRefreshList> newsListViewProvider) {
    return new LockScreenFeedFragment_MembersInjector(presenterProvider, adapterProvider, newsListViewProvider);
  }

  @Override
  public void injectMembers(LockScreenFeedFragment instance) {
    // Order is presenter, adapter, list view; each get() may build a new object or return a
    // refresh-scoped one.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
  }

  public static void injectPresenter(LockScreenFeedFragment instance,
      LockScreenFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(LockScreenFeedFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNewsListView(LockScreenFeedFragment instance,
      IRefreshList newsListView) {
    instance.newsListView = newsListView;
  }
}
