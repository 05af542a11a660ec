/*
 * Wraps a database read of reading-history cards in an Observable, so the read runs only when
 * something subscribes and runs again on each new subscription.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import javax.inject.Inject;

@UserScope
public class ReadingHistoryDataSource {

    @Inject
    public ReadingHistoryDataSource() {
    }

    public Observable<ArrayList<Card>> readCardListFromDB(final int start, final int count) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> e) {
                // Skips the database read when the subscriber has already disposed.
                if (e.isDisposed()) return;
                // An exception thrown by this read reaches subscribers through onError.
                e.onNext(HipuDBUtil.readReadingHistoryNewsList(start, count));
                e.onComplete();
            }
        });
    }
}
