/*
 * Dagger MembersInjector for FMContentListFragment. Each injectMembers call takes one value from
 * each provider and writes it into the fragment's public @Inject fields. Whether the values are
 * shared or new each time depends on the providers, not on this class.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FMContentListFragment_MembersInjector implements MembersInjector<FMContentListFragment> {
  private final Provider<FMContentListPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<INewsListV2> listViewProvider;

  public FMContentListFragment_MembersInjector(Provider<FMContentListPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider, Provider<INewsListV2> listViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.listViewProvider = listViewProvider;
  }

  @Override
  public void injectMembers(FMContentListFragment instance) {
    // The fields are filled in the order presenter, adapter, list view, calling each provider
    // exactly once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectListView(instance, listViewProvider.get());
  }

  /**
   * The static helpers set one field directly, which works only because the fragment declares
   * these fields public.
   */
  public static void injectPresenter(FMContentListFragment instance,
      FMContentListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(FMContentListFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(FMContentListFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

}
