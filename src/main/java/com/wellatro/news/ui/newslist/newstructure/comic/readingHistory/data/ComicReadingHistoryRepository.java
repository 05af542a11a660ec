/*
 * Serves comic reading history both to the refresh-list framework and to chapter lookups. It keeps
 * localList, an in-memory copy of the last loaded history, alongside the database. fetchItemList
 * reloads from the data source and replaces the cache, while getItemList answers from the cache
 * alone. Updates and deletes change the cache immediately and return the data source's Observable,
 * which writes to the database only when subscribed. Single-album lookups check the cache first
 * and fall back to a docId query.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicHistoryResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumReadingHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryRequest;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class ComicReadingHistoryRepository implements IReadingHistoryRepository, IRefreshListRepository<ComicReadingHistory, RefreshRequest, ComicHistoryResponse> {

    public ComicReadingHistoryLocalDataSource dataSource;
    /**
     * localList is kept newest first: fetches arrive ordered by descending reading time, and
     * updates insert at index 0.
     */
    public List<ComicReadingHistory> localList = new ArrayList<>();

    @Inject
    public ComicReadingHistoryRepository(ComicReadingHistoryLocalDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<ComicHistoryResponse> fetchItemList(RefreshRequest request) {
        return dataSource.getAllComicReadingHistory().doOnNext(new Consumer<List<ComicReadingHistory>>() {
            @Override
            public void accept(List<ComicReadingHistory> comicReadingHistories) throws Exception {
                // The cache is replaced before the empty check, so an empty load clears it even
                // though the stream then errors.
                localList.clear();
                localList.addAll(comicReadingHistories);
            }
        }).flatMap(new Function<List<ComicReadingHistory>, ObservableSource<ComicHistoryResponse>>() {
            @Override
            public ObservableSource<ComicHistoryResponse> apply(List<ComicReadingHistory> comicReadingHistories) throws Exception {
                if (comicReadingHistories.isEmpty()) {
                    // An empty history is reported as NullDataException, not as an empty response.
                    return Observable.error(new NullDataException("no reading history"));
                }
                return Observable.just(new ComicHistoryResponse(comicReadingHistories, false));
            }
        });
    }

    @Override
    public Observable<ComicHistoryResponse> fetchNextPage(RefreshRequest request) {
        // The history has no paging; everything is loaded by fetchItemList.
        return Observable.empty();
    }

    @Override
    public Observable<ComicHistoryResponse> getItemList(RefreshRequest request) {
        // The response receives the cache list object itself, not a snapshot taken here.
        return Observable.just(new ComicHistoryResponse(localList, false));
    }

    @Override
    public Observable<ComicChapter> getAlbumReadingHistory(final String docId) {
        // The probe carries only the album id. contains therefore compares it against cached
        // entries using ComicReadingHistory.equals.
        ComicReadingHistory item = new ComicReadingHistory();
        item.setAlbumId(docId);
        if (localList.contains(item)) {
            // On a cache hit, the record is found by matching the id against either docId or
            // albumId.
            return Observable.just(convertComicReadingHistoryToChapter(getCacheRecordByDocIdOrAlbumId(docId)));
        }
        // On a cache miss, the same id is looked up in the database's docId column.
        return dataSource.getSpecificAlbumReadingHistory(docId).flatMap(new Function<List<ComicReadingHistory>, ObservableSource<ComicChapter>>() {
            @Override
            public ObservableSource<ComicChapter> apply(List<ComicReadingHistory> comicReadingHistories) throws Exception {
                if (comicReadingHistories.isEmpty()) {
                    return Observable.error(new NullDataException("no reading history record for album " + docId));
                }
                ComicReadingHistory data = comicReadingHistories.get(0);
                return Observable.just(convertComicReadingHistoryToChapter(data));
            }
        });
    }


    @Override
    public Observable<Void> updateReadingHistoryRecord(UpdateAlbumHistoryRequest request) {
        // The new record is stamped with the current time, which is what the data source orders
        // by.
        ComicReadingHistory item = covertUpdateAlbumHistoryRequestToComicReadingHistory(request);
        for (Iterator<ComicReadingHistory> iterator = localList.iterator(); iterator.hasNext(); ) {
            ComicReadingHistory historyItem = iterator.next();
            // Only the first cached entry for this album is removed. The new record then goes to
            // the front, which keeps the cache newest first without a re-sort.
            if (historyItem != null && TextUtils.equals(historyItem.getAlbumId(), request.album.albumId)) {
                iterator.remove();
                break;
            }
        }
        localList.add(0, item);
        // The cache already reflects the change; the database write happens only when the caller
        // subscribes.
        return dataSource.updateReadingChapterAndTime(item);
    }

    @Override
    public Observable<Void> deleteAlbumReadingHistory(DeleteAlbumReadingHistoryRequest request) {
        List<ComicReadingHistory> deleteItemList = request.albumList;
        // An empty request completes at once and leaves both the cache and the database untouched.
        if (deleteItemList.size() == 0) {
            return Observable.empty();
        }
        List<String> albums = new ArrayList<>(deleteItemList.size());
        for (int i = 0; i < deleteItemList.size(); i++) {
            albums.add(deleteItemList.get(i).getAlbumId());
        }
        // Every cached entry for any of the deleted albums is removed, not just the first match.
        for (Iterator<ComicReadingHistory> it = localList.iterator(); it.hasNext(); ) {
            ComicReadingHistory item = it.next();
            if (item != null && albums.contains(item.getAlbumId())) {
                it.remove();
            }
        }
        return dataSource.deleteAlbumsReadingHistory(albums);
    }

    /**
     * Returns the first cached record whose docId or albumId equals the id, or null when none
     * matches or the cache is empty.
     */
    public final synchronized ComicReadingHistory getCacheRecordByDocIdOrAlbumId(String id) {
        if (localList.size() == 0) {
            return null;
        }
        for (int i = 0; i < localList.size(); i++) {
            ComicReadingHistory item = localList.get(i);
            if (item != null && (TextUtils.equals(item.getDocId(), id) || TextUtils.equals(item.getAlbumId(), id))) {
                return item;
            }
        }
        return null;
    }

    public final ComicReadingHistory covertUpdateAlbumHistoryRequestToComicReadingHistory(UpdateAlbumHistoryRequest request) {
        ComicReadingHistory readingHistoryItem = new ComicReadingHistory();
        readingHistoryItem.setAlbumId(request.album.albumId);
        // The docid and title are read after casting the album to Card, so the album must be a
        // Card.
        readingHistoryItem.setDocId(((Card) request.album).docid);
        readingHistoryItem.setCover_h(request.album.coverH);
        readingHistoryItem.setCover_v(request.album.coverV);
        readingHistoryItem.setTitle(((Card) request.album).title);
        readingHistoryItem.setAuthor(request.album.authorInfo);
        readingHistoryItem.setType(request.album.cType);
        readingHistoryItem.setReading_chapter_id(request.chapterId);
        readingHistoryItem.setReading_chapter_url(request.chapterUrl);
        readingHistoryItem.setReading_chapter_order_num(request.chapterOrderNum);
        readingHistoryItem.setLast_reading_time(System.currentTimeMillis());
        return readingHistoryItem;
    }

    public final ComicChapter convertComicReadingHistoryToChapter(ComicReadingHistory record) {
        ComicChapter chapter = new ComicChapter();
        chapter.id = record.getReading_chapter_id();
        chapter.url = record.getReading_chapter_url();
        chapter.orderNum = record.getReading_chapter_order_num();
        chapter.albumId = record.getAlbumId();
        return chapter;
    }
}
