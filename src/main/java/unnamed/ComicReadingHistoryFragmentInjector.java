/*
 * Static helpers that hand a ComicReadingHistoryFragment its refresh view, adapter and page
 * presenter by writing each object straight into the fragment's field. Each method sets one field
 * with no null check, so whatever is passed, including null, replaces the current value.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;

public final class ComicReadingHistoryFragmentInjector implements MembersInjector<ComicReadingHistoryFragment> {

    public static void injectRefreshView(ComicReadingHistoryFragment instance, ComicReadingHistoryRefreshView refreshView) {
        instance.refreshView = refreshView;
    }

    public static void injectAdapter(ComicReadingHistoryFragment instance, ComicReadingHistoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectFragmentPresenter(ComicReadingHistoryFragment instance, ComicReadingHistoryPagePresenter fragmentPresenter) {
        instance.fragmentPresenter = fragmentPresenter;
    }

}
