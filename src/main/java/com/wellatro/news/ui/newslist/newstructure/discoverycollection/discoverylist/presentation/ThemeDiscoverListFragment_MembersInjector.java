/*
 * Dagger members injector that fills the three @Inject fields of ThemeDiscoverListFragment.
 * injectMembers takes one value from each provider per call, in presenter, adapter, list order,
 * and writes it straight into the public field. The static inject* helpers each perform one
 * assignment, so component code can also call them on their own.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDiscoverListFragment_MembersInjector implements MembersInjector<ThemeDiscoverListFragment> {
  /**
   * The fields hold providers, not instances, so each injectMembers call gets whatever the
   * provider returns at that moment, whether a new or a scoped object.
   */
  private final Provider<ThemeDiscoverListPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  public ThemeDiscoverListFragment_MembersInjector(
      Provider<ThemeDiscoverListPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  public static MembersInjector<ThemeDiscoverListFragment> create(
      Provider<ThemeDiscoverListPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    return new ThemeDiscoverListFragment_MembersInjector(presenterProvider, adapterProvider, newsListViewProvider);
  }

  @Override
  public void injectMembers(ThemeDiscoverListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectListView(instance, newsListViewProvider.get());
  }


    public static void injectPresenter(ThemeDiscoverListFragment instance, ThemeDiscoverListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(ThemeDiscoverListFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * The newsListView parameter is stored in the field named listView.
     */
    public static void injectListView(ThemeDiscoverListFragment instance, INewsListV2 newsListView) {
        instance.listView = newsListView;
    }
}
