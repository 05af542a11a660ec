/*
 * Assigns the injected presenter, list view and adapter to ComicBoardFragment's public fields,
 * with one static helper per field. injectMembers does nothing, so these fields get their values
 * only through the helpers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import dagger.MembersInjector;

public final class ComicBoardFragment_MembersInjector implements MembersInjector<ComicBoardFragment> {
  @Override
  public void injectMembers(ComicBoardFragment instance) {
    // Do nothing.
  }

  public static void injectPresenter(ComicBoardFragment instance, ComicBoardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicBoardFragment instance, ComicBoardRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicBoardFragment instance, ComicBoardAdapter adapter) {
    instance.adapter = adapter;
  }
}
