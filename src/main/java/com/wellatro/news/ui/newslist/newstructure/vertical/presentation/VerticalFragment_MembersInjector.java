/*
 * Assigns Dagger-provided objects to the three injectable fields of VerticalFragment: the
 * presenter, the list view and its adapter. injectMembers asks each provider once, in that order,
 * and writes each result through a static inject method. Those methods set the public fields
 * directly, so the fields cannot be private.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerticalFragment_MembersInjector implements MembersInjector<VerticalFragment> {
  private final Provider<VerticalPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsListViewAdapterProvider;

  public VerticalFragment_MembersInjector(Provider<VerticalPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsListViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsListViewAdapterProvider = newsListViewAdapterProvider;
  }

  @Override
  public void injectMembers(VerticalFragment instance) {
    // Calling this again on the same fragment replaces all three fields with fresh provider
    // results; nothing checks whether they were already set.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsListViewAdapter(instance, newsListViewAdapterProvider.get());
  }

  public static void injectPresenter(VerticalFragment instance, VerticalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(VerticalFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsListViewAdapter(VerticalFragment instance,
      INewsAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }
}
