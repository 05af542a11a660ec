/*
 * Assigns the fragment's three injected fields from providers. injectMembers pulls each provider
 * once, in the order presenter, list view, then adapter. The static methods each do a single
 * assignment. They let a caller that already holds the objects, such as the component's inject
 * path, set the fields without an instance of this class.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaDetailShowsFragment_MembersInjector
    implements MembersInjector<XimaDetailShowsFragment> {
  private final Provider<XimaDetailShowsPresenter> presenterProvider;

  private final Provider<XimaDetailShowsRefreshListView> listViewProvider;

  private final Provider<XimaDetailShowsAdapter> adapterProvider;

  public XimaDetailShowsFragment_MembersInjector(
      Provider<XimaDetailShowsPresenter> presenterProvider,
      Provider<XimaDetailShowsRefreshListView> listViewProvider,
      Provider<XimaDetailShowsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(XimaDetailShowsFragment instance) {
    // Each get may construct a new object unless its provider is memoized.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(XimaDetailShowsFragment instance, XimaDetailShowsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaDetailShowsFragment instance, XimaDetailShowsRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaDetailShowsFragment instance, XimaDetailShowsAdapter adapter) {
    instance.adapter = adapter;
  }
}
