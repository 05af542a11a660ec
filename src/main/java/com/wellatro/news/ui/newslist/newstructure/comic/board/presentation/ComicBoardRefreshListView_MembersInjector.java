/*
 * Offers a static helper that calls setRefreshAdapter on a list view. injectMembers does nothing,
 * so the adapter is attached only through that helper.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import dagger.MembersInjector;

public final class ComicBoardRefreshListView_MembersInjector implements MembersInjector<ComicBoardRefreshListView> {
  @Override
  public void injectMembers(ComicBoardRefreshListView instance) {
    // Do nothing.
  }

  public static void injectSetRefreshAdapter(ComicBoardRefreshListView instance,
      ComicBoardAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
