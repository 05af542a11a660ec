package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumReadingHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryRequest;

import io.reactivex.Observable;

/**
 * The comic reading history: the chapter last read in an album, recording a chapter as read and
 * deleting albums from the history.
 */
public interface IReadingHistoryRepository {
    Observable<ComicChapter> getAlbumReadingHistory(String docId);

    Observable<Void> updateReadingHistoryRecord(UpdateAlbumHistoryRequest request);

    Observable<Void> deleteAlbumReadingHistory(DeleteAlbumReadingHistoryRequest request);
}
