/*
 * Sets the reading-history presenter on a ComicWebReaderActivity by writing the public field
 * directly. The caller supplies both the activity and the presenter, and neither is checked here.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;

public final class ComicWebReaderActivityMembersInjector implements MembersInjector<ComicWebReaderActivity> {
    public static void injectComicReadingHistoryPresenter(ComicWebReaderActivity instance, ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
        instance.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
    }
}
