/*
 * Holds the method-injection step for ComicReadingHistoryRefreshView: injectMembers does nothing,
 * and injectSetRefreshAdapter passes the adapter to the view's setRefreshAdapter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import dagger.MembersInjector;

public final class ComicReadingHistoryRefreshView_MembersInjector implements MembersInjector<ComicReadingHistoryRefreshView> {
  @Override
  public void injectMembers(ComicReadingHistoryRefreshView instance) {
    // Not required.
  }

  public static void injectSetRefreshAdapter(ComicReadingHistoryRefreshView instance,
      ComicReadingHistoryAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
