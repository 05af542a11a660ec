/*
 * Static injection helper that writes the given reading-history presenter straight into the
 * ComicCatalogPresenter's field, storing the argument as passed, null included.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;

public final class ComicCatalogPresenterMembersInjector implements MembersInjector<ComicCatalogPresenter> {

  public static void injectComicReadingHistoryPresenter(ComicCatalogPresenter instance,
      ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
    instance.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
  }

}
