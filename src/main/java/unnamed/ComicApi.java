/*
 * Declares Rx operations for comics: fetch a chapter by URL, upload reading history, and update a
 * favorite; the last two emit Void.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicChapter;

import io.reactivex.Observable;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRequest;

public interface ComicApi {

    Observable<ComicChapter> fetchChapter(String url);
    Observable<Void> uploadHistory(ComicHistoryList comic);
    Observable<Void> updateFavorite(ComicFavoriteRequest comic);

}
