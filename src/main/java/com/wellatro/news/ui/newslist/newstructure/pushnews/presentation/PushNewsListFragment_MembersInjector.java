/*
 * Assigns the presenter, list view and adapter fields of PushNewsListFragment from three
 * providers. injectMembers calls the static inject methods in order, and each of those writes one
 * public field directly. The fragment's onCreateView reads these fields right after injection.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNewsListFragment_MembersInjector implements MembersInjector<PushNewsListFragment> {
  private final Provider<PushNewsListPresenter> presenterProvider;

  private final Provider<INewsListV2> listViewProvider;

  private final Provider<INewsAdapter> adapterProvider;

  public PushNewsListFragment_MembersInjector(Provider<PushNewsListPresenter> presenterProvider,
      Provider<INewsListV2> listViewProvider, Provider<INewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(PushNewsListFragment instance) {
    // Every injectMembers call pulls a fresh value from each provider, in the order presenter,
    // list view, adapter; whether those values are shared depends on provider scope.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(PushNewsListFragment instance,
      PushNewsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(PushNewsListFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(PushNewsListFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
