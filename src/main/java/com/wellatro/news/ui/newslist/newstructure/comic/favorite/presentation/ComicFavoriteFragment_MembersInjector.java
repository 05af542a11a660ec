/*
 * Writes the presenter, list view and adapter directly into ComicFavoriteFragment's public fields,
 * one static method per field. injectMembers makes no assignments itself. Each method overwrites
 * whatever the field held before.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import dagger.MembersInjector;

public final class ComicFavoriteFragment_MembersInjector implements MembersInjector<ComicFavoriteFragment> {
  @Override
  public void injectMembers(ComicFavoriteFragment instance) {
  }

  public static void injectPresenter(ComicFavoriteFragment instance,
      ComicFavoritePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicFavoriteFragment instance,
      ComicFavoriteRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicFavoriteFragment instance,
      ComicFavoriteAdapter adapter) {
    instance.adapter = adapter;
  }
}
