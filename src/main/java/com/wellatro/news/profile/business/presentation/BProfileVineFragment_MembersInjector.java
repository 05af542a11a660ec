/*
 * Fills the presenter, list view and adapter fields of BProfileVineFragment. Each Provider is held
 * from construction. injectMembers asks each Provider for one object, in the order presenter, list
 * view, adapter, and stores it in the fragment's public field through the matching static method.
 * The emptyView field is not touched here, because it is set by createEmptyView.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BProfileVineFragment_MembersInjector implements MembersInjector<BProfileVineFragment> {
  private final Provider<VerticalPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsListViewAdapterProvider;

  public BProfileVineFragment_MembersInjector(Provider<VerticalPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsListViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsListViewAdapterProvider = newsListViewAdapterProvider;
  }

  public static MembersInjector<BProfileVineFragment> create(Provider<VerticalPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsListViewAdapterProvider) {
    // create is a thin wrapper over the constructor with no checks on the providers.
    return new BProfileVineFragment_MembersInjector(presenterProvider, newsListViewProvider, newsListViewAdapterProvider);
  }

  @Override
  public void injectMembers(BProfileVineFragment instance) {
    // The providers are queried again on every call, so a second injection can swap in different
    // objects.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsListViewAdapter(instance, newsListViewAdapterProvider.get());
  }

  /**
   * Each static inject method writes one field directly with no null check, so callers can set a
   * single dependency on their own.
   */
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
