/*
 * Fills ComicClassifyFragment's three public @Inject fields from providers for Dagger.
 * injectMembers fetches the presenter, then the list view, then the adapter, and assigns each one
 * through a static helper. The static inject methods only assign one field, so they can also be
 * called on their own. Every injectMembers call queries each provider again, so whether the
 * fragment shares instances with other code depends on how those providers are scoped.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicClassifyFragment_MembersInjector implements MembersInjector<ComicClassifyFragment> {
  private final Provider<ComicClassifyPresenter> presenterProvider;

  private final Provider<ComicClassifyRefreshListView> listViewProvider;

  private final Provider<ComicClassifyAdapter> adapterProvider;

  public ComicClassifyFragment_MembersInjector(
      Provider<ComicClassifyPresenter> presenterProvider,
      Provider<ComicClassifyRefreshListView> listViewProvider,
      Provider<ComicClassifyAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ComicClassifyFragment> create(
      Provider<ComicClassifyPresenter> presenterProvider,
      Provider<ComicClassifyRefreshListView> listViewProvider,
      Provider<ComicClassifyAdapter> adapterProvider) {
    return new ComicClassifyFragment_MembersInjector(presenterProvider, listViewProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ComicClassifyFragment instance) {
    // Nothing is read between these assignments, so the order only decides which provider runs
    // first.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ComicClassifyFragment instance,
      ComicClassifyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicClassifyFragment instance,
      ComicClassifyRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicClassifyFragment instance, ComicClassifyAdapter adapter) {
    instance.adapter = adapter;
  }
}
