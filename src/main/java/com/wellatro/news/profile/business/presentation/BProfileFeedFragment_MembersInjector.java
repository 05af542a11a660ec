/*
 * Fills the three injected fields of BProfileFeedFragment from dagger providers. injectMembers
 * asks each provider for one value per call, in the order presenter, list view, adapter, and
 * writes it straight into the fragment's public field.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BProfileFeedFragment_MembersInjector implements MembersInjector<BProfileFeedFragment> {
  private final Provider<BProfileFeedPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public BProfileFeedFragment_MembersInjector(
      Provider<BProfileFeedPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  /**
   * Each provider's get runs on every call, so a second injection may hand the fragment different
   * instances, depending on each binding.
   */
  @Override
  public void injectMembers(BProfileFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  /**
   * These static setters assign one field without going through the providers. They depend on the
   * target fields staying public.
   */
  public static void injectPresenter(BProfileFeedFragment instance, BProfileFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(BProfileFeedFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(BProfileFeedFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }
}
