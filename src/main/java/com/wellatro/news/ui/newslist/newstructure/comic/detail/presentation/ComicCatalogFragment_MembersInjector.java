/*
 * Fills a ComicCatalogFragment's presenter, listView and adapter from three providers.
 * injectMembers resolves them in that order and passes each to a static helper that assigns the
 * field directly. Because of that, those fragment fields have to stay non-final and visible to
 * this class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCatalogFragment_MembersInjector implements MembersInjector<ComicCatalogFragment> {
  private final Provider<ComicCatalogPresenter> presenterProvider;

  private final Provider<ComicCatalogRefreshListView> listViewProvider;

  private final Provider<ComicCatalogAdapter> adapterProvider;

  public ComicCatalogFragment_MembersInjector(
      Provider<ComicCatalogPresenter> presenterProvider,
      Provider<ComicCatalogRefreshListView> listViewProvider,
      Provider<ComicCatalogAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ComicCatalogFragment instance) {
    // Each provider is resolved once per call, so whether the fragment gets shared or new objects
    // depends on the providers passed to the constructor.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ComicCatalogFragment instance, ComicCatalogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicCatalogFragment instance, ComicCatalogRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicCatalogFragment instance, ComicCatalogAdapter adapter) {
    instance.adapter = adapter;
  }
}
