/*
 * Static setter that assigns a ComicReadingHistoryPagePresenter to an adapter's presenter field,
 * replacing any earlier value without checks.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;

public final class ComicReadingHistoryPagePresenterInjector implements MembersInjector<ComicReadingHistoryAdapter> {
  public static void injectPresenter(ComicReadingHistoryAdapter instance,
      ComicReadingHistoryPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
