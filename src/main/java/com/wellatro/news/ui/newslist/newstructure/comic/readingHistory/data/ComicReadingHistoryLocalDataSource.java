/*
 * Reads and writes comic reading-history rows through the DAO from ComicDBHelper. Each operation
 * is wrapped in an Observable created with Observable.create, so the database work runs only when
 * something subscribes. Loading the full history first trims older rows and then returns at most
 * 100 rows, newest first. Saving a record replaces any existing row for the same album, and
 * deletion works from a list of album ids.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicDBHelper;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class ComicReadingHistoryLocalDataSource {

    @Inject
    public ComicReadingHistoryLocalDataSource() {
    }

    public Observable<List<ComicReadingHistory>> getAllComicReadingHistory() {
        return Observable.create(new ObservableOnSubscribe<List<ComicReadingHistory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ComicReadingHistory>> e) throws Exception {
                // When the subscriber has already been disposed, no database work is done and
                // nothing is emitted.
                if (!e.isDisposed()) {
                    AbstractDaoWrapper dao = ComicDBHelper.getReadingHistoryDao();
                    // Trimming happens before the query; the result is capped at 100 rows either
                    // way.
                    purgeOldData();
                    e.onNext(dao.queryBuilder().orderDesc(ComicReadingHistoryDao.Properties.Last_reading_time).limit(100).list());
                    e.onComplete();
                }
            }
        });
    }

    public Observable<Void> updateReadingChapterAndTime(final ComicReadingHistory item) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (!e.isDisposed()) {
                    AbstractDaoWrapper dao = ComicDBHelper.getReadingHistoryDao();
                    // Any row keyed by this album id is deleted before the insert, so each album
                    // keeps a single row carrying the latest chapter and time.
                    dao.deleteByKeyInTx(item.getAlbumId());
                    dao.insertInTx(item);
                    // Only completion is signalled; no item is emitted.
                    e.onComplete();
                }
            }
        });
    }

    public Observable<List<ComicReadingHistory>> getSpecificAlbumReadingHistory(final String docId) {
        return Observable.create(new ObservableOnSubscribe<List<ComicReadingHistory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ComicReadingHistory>> e) throws Exception {
                if (!e.isDisposed()) {
                    AbstractDaoWrapper dao = ComicDBHelper.getReadingHistoryDao();
                    // This query matches the docId column and takes at most one row. If nothing
                    // matches, it emits an empty list.
                    e.onNext(dao.queryBuilder().where(ComicReadingHistoryDao.Properties.DocId.eq(docId)).limit(1).list());
                    e.onComplete();
                }
            }
        });
    }


    /**
     * Deletes up to 120 records older than the 100 latest ones.
     */
    public void purgeOldData() {
        AbstractDaoWrapper dao = ComicDBHelper.getReadingHistoryDao();
        // Worked example: with 250 rows, skipping the newest 100 and taking 120 deletes rows 101
        // to 220 by recency, and the 30 oldest are left for a later call.
        dao.deleteInTx(dao.queryBuilder().orderDesc(ComicReadingHistoryDao.Properties.Last_reading_time).offset(100).limit(120).list());
    }

    public Observable<Void> deleteAlbumsReadingHistory(final List<String> albums) {
        // A null or empty list gives an Observable that completes at once and never opens the DAO.
        if (albums == null || albums.size() == 0) {
            return Observable.empty();
        }
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (!e.isDisposed()) {
                    AbstractDaoWrapper dao = ComicDBHelper.getReadingHistoryDao();
                    dao.deleteInTx(dao.queryBuilder().where(ComicReadingHistoryDao.Properties.AlbumId.in(albums)).list());
                    e.onComplete();
                }
            }
        });
    }
}
