/*
 * Fills the three @Inject fields of BProfileOtherFragment from Dagger Providers. The constructor,
 * or create, keeps one Provider per field. injectMembers calls get on each Provider in the order
 * presenter, list view, adapter, and writes each result straight into the fragment's public field
 * through the matching static inject method. Whether get returns a shared or a fresh object
 * depends on the Provider, not on this class.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BProfileOtherFragment_MembersInjector implements MembersInjector<BProfileOtherFragment> {
  private final Provider<VerticalPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsListViewAdapterProvider;

  public BProfileOtherFragment_MembersInjector(Provider<VerticalPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsListViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsListViewAdapterProvider = newsListViewAdapterProvider;
  }

  public static MembersInjector<BProfileOtherFragment> create(Provider<VerticalPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsListViewAdapterProvider) {
    // create only wraps the constructor and does not check the providers for null.
    return new BProfileOtherFragment_MembersInjector(presenterProvider, newsListViewProvider, newsListViewAdapterProvider);
  }

  @Override
  public void injectMembers(BProfileOtherFragment instance) {
    // Every call asks all three providers again, so injecting the same fragment twice can replace
    // its fields with other objects.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsListViewAdapter(instance, newsListViewAdapterProvider.get());
  }

  /**
   * These static setters assign one field directly and do no null check, so code can set a single
   * field without building an injector.
   */
  public static void injectPresenter(BProfileOtherFragment instance, VerticalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(BProfileOtherFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsListViewAdapter(BProfileOtherFragment instance,
      INewsAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }
}
