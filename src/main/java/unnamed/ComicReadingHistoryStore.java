/*
 * Wraps reading-history database work in RxJava Observables that do their work only when
 * subscribed, each getting a DAO from GreenDaoManager.createDao. Loading recent histories first
 * trims rows beyond the 100 most recent by last reading time. Saving replaces an album's record.
 * Delete and save emit only completion, while the query methods emit a single list and then
 * complete.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class ComicReadingHistoryStore {

    @Inject
    public ComicReadingHistoryStore() {
    }

    public Observable<Void> deleteByAlbumIds(final List<String> ids) {
        // A null or empty id list returns an empty Observable that completes without touching the
        // database.
        if (ids == null || ids.size() == 0) {
            return Observable.empty();
        }

        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                // Skips the database work when the subscriber was disposed before subscription
                // ran.
                if (e.isDisposed()) {
                    return;
                }
                DaoWrapper dao = GreenDaoManager.createDao();
                final List<ComicReadingHistory> toBeDeleted = dao.queryBuilder().where(ComicReadingHistoryDao.Properties.AlbumId.in(ids)).list();
                dao.deleteEntitiesInTx(toBeDeleted);
                e.onComplete();
            }
        });
    }

    public Observable<List<ComicReadingHistory>> loadRecentHistories() {
        return Observable.create(new ObservableOnSubscribe<List<ComicReadingHistory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ComicReadingHistory>> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }

                DaoWrapper dao = GreenDaoManager.createDao();

                // Runs on every load to cap stored rows. The returned list is the top 100 whether
                // or not the trim runs first.
                trimOldHistories();

                final List<ComicReadingHistory> newHistories = dao.queryBuilder().orderDesc(ComicReadingHistoryDao.Properties.Last_reading_time)
                        .limit(100)
                        .list();
                e.onNext(newHistories);
                e.onComplete();
            }
        });
    }

    /**
     * 删除最近 100 条以外的历史记录（每次最多 120 条）
     */
    public void trimOldHistories() {
        DaoWrapper dao = GreenDaoManager.createDao();
        final List<ComicReadingHistory> histories = dao
                .queryBuilder().orderDesc(ComicReadingHistoryDao.Properties.Last_reading_time)
                .offset(100)
                .limit(120)
                .list();
        dao.deleteEntitiesInTx(histories);
    }

    /**
     * Emits a list with at most one match, or an empty list when no row has this doc id.
     */
    public Observable<List<ComicReadingHistory>> findByDocId(final String docId) {
        return Observable.create(new ObservableOnSubscribe<List<ComicReadingHistory>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ComicReadingHistory>> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }

                final List<ComicReadingHistory> results = GreenDaoManager.createDao().queryBuilder().where(ComicReadingHistoryDao.Properties.DocId.eq(docId))
                        .limit(1)
                        .list();
                e.onNext(results);
                e.onComplete();
            }
        });
    }

    public Observable<Void> saveHistory(final ComicReadingHistory history) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }
                DaoWrapper dao = GreenDaoManager.createDao();
                // 先删除同一专辑的旧记录，再插入新记录
                dao.deleteByKeysInTx(history.getAlbumId());
                dao.insertArrayInTx(history);
                e.onComplete();
            }
        });
    }
}
