/*
 * Dagger members injector that fills the fragment's three @Inject fields. On each call,
 * injectMembers takes one value from each provider in the order presenter, list view, adapter. It
 * assigns each value directly to its field, which the fragment declares public.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHistoryFragment_MembersInjector
    implements MembersInjector<PushHistoryFragment> {
  private final Provider<PushHistoryPresenter> presenterProvider;

  private final Provider<INewsListV2> listViewProvider;

  private final Provider<INewsAdapter> adapterProvider;

  public PushHistoryFragment_MembersInjector(
      Provider<PushHistoryPresenter> presenterProvider,
      Provider<INewsListV2> listViewProvider,
      Provider<INewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static entry used by the component; it only wraps the providers, and nothing is fetched until
   * injectMembers.
   */
  public static MembersInjector<PushHistoryFragment> create(
      Provider<PushHistoryPresenter> presenterProvider,
      Provider<INewsListV2> listViewProvider,
      Provider<INewsAdapter> adapterProvider) {
    return new PushHistoryFragment_MembersInjector(presenterProvider, listViewProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PushHistoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }


  /**
   * Each static inject helper assigns a single field without touching any provider, so a caller
   * can inject a value it already holds.
   */
  public static void injectPresenter(
      PushHistoryFragment instance, PushHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(PushHistoryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(PushHistoryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
