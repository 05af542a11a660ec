/*
 * Dagger-style members injector for ComicReadingHistoryRefreshView; injectAdapter hands the given
 * ComicReadingHistoryAdapter to the view through setRefreshAdapter instead of writing a field.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;

public final class ComicReadingHistoryRefreshViewInjector implements MembersInjector<ComicReadingHistoryRefreshView> {
  public static void injectAdapter(ComicReadingHistoryRefreshView instance, ComicReadingHistoryAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
