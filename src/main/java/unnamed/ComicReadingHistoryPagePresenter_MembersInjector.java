/*
 * Fills a comic reading-history presenter's two use-case fields after construction by assigning
 * each field directly, with one static method per field.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

public final class ComicReadingHistoryPagePresenter_MembersInjector implements MembersInjector<ComicReadingHistoryPagePresenter> {

  /**
   * Overwrites any list use case already set; the instance must not be null, or the assignment
   * throws.
   */
  public static void injectComicReadingGetDefaultUseCase(ComicReadingHistoryPagePresenter instance, ComicReadingGetListUseCase comicReadingGetListUseCase) {
    instance.comicReadingGetListUseCase = comicReadingGetListUseCase;
  }

  public static void injectDeleteAlbumHistoryUseCase(ComicReadingHistoryPagePresenter instance, DeleteAlbumHistoryUseCase deleteAlbumHistoryUseCase) {
    instance.deleteAlbumHistoryUseCase = deleteAlbumHistoryUseCase;
  }
}
