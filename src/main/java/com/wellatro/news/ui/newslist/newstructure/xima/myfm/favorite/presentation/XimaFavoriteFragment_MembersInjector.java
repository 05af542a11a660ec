/*
 * Dagger members injector that writes the presenter, list view and adapter into the fragment's
 * public fields. injectMembers takes one instance from each provider, in presenter, list view,
 * adapter order. It assigns each through the static inject methods, which can also be called on
 * their own. Every call overwrites all three fields.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaFavoriteFragment_MembersInjector implements MembersInjector<XimaFavoriteFragment> {
  @Override
  public void injectMembers(XimaFavoriteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The providers are read on each injectMembers call, not when the injector is constructed.
   */
  private final Provider<XimaFavoritePresenter> presenterProvider;

  private final Provider<XimaFavoriteRefreshListView> listViewProvider;

  private final Provider<XimaFavoriteAdapter> adapterProvider;

  public XimaFavoriteFragment_MembersInjector(Provider<XimaFavoritePresenter> presenterProvider,
      Provider<XimaFavoriteRefreshListView> listViewProvider,
      Provider<XimaFavoriteAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectPresenter(XimaFavoriteFragment instance,
      XimaFavoritePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaFavoriteFragment instance,
      XimaFavoriteRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaFavoriteFragment instance, XimaFavoriteAdapter adapter) {
    instance.adapter = adapter;
  }
}
