/*
 * Turns the watch history kept by MiguHistoryHelper into card lists, and deletes entries from that
 * history. Each operation is wrapped in an RxJava Observable, so its work runs only once the
 * Observable is subscribed. fetchFromServer reads channel history when the request type is
 * "tvstation" and movie history for any other type. It copies each record into a MiguChannelCard
 * or a MiGuMovieCard and emits the whole list once. deleteHistory picks the movie or channel store
 * from the request, then either clears it or removes the listed entries, and signals only
 * completion. No state is kept between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MiguHistoryRemoteDataSource {

    @Inject
    public MiguHistoryRemoteDataSource() {
    }

    /**
     * Emits exactly one list, which may be empty, then completes; the caller decides what an empty
     * list means.
     */
    public Observable<List<Card>> fetchFromServer(final MiguHistoryRequest request) {
        return Observable.create(new ObservableOnSubscribe<List<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Card>> e) throws Exception {
                // When the subscriber has already disposed, the store is not read and nothing is
                // emitted.
                if (!e.isDisposed()) {
                    List<Card> list = new ArrayList<>();
                    // TextUtils.equals tolerates null, so a null type falls through to the movie
                    // branch like any other value that is not "tvstation".
                    if (TextUtils.equals(request.type, "tvstation")) {
                        List<MiguChannelHistory> historyList = MiguHistoryHelper.getInstance().getChannelHistory();

                        // A null or empty history leaves list empty, and that empty list is still
                        // emitted below.
                        if (historyList != null && !historyList.isEmpty()) {
                            int size = historyList.size();
                            for (int i = 0; i < size; i++) {
                                MiguChannelCard card = new MiguChannelCard();
                                CardDisplayInfo info = new CardDisplayInfo();
                                // The product count feeds both the display action here and the
                                // card id below, so two records with the same count give two cards
                                // with the same id.
                                info.action = historyList.get(i).getPrdCount();
                                info.headerImage = historyList.get(i).getImage();
                                info.headerName = historyList.get(i).getTitle();
                                info.url = historyList.get(i).getH5Url();
                                info.actionType = historyList.get(i).getVideoPlayType();
                                card.mDisplayInfo = info;
                                card.id = historyList.get(i).getPrdCount();
                                card.isFavorite = historyList.get(i).getFavorite();
                                list.add(card);
                            }
                        }
                    } else {
                        List<MiguMovieHistory> historyList = MiguHistoryHelper.getInstance().getMovieHistory();
                        if (historyList != null && !historyList.isEmpty()) {
                            int size = historyList.size();
                            for (int i = 0; i < size; i++) {
                                MiGuMovieCard movieCard = new MiGuMovieCard();
                                // The document id fills both docid and id on the movie card.
                                movieCard.docid = historyList.get(i).getDocId();
                                movieCard.title = historyList.get(i).getTitle();
                                movieCard.cover = historyList.get(i).getImage();
                                movieCard.description = historyList.get(i).getDescription();
                                movieCard.id = historyList.get(i).getDocId();
                                movieCard.isFavorite = historyList.get(i).getFavorite();
                                movieCard.url = historyList.get(i).getH5Url();
                                movieCard.videoPlayType = historyList.get(i).getVideoPlayType();
                                list.add(movieCard);
                            }
                        }
                    }
                    // Both branches reach this point; onNext runs before onComplete, so
                    // subscribers receive the list before the stream ends.
                    e.onNext(list);
                    e.onComplete();
                }
            }
        });
    }

    /**
     * Emits no item, only completion, because RxJava 2 rejects null items and Void has no other
     * value.
     */
    public Observable<Void> deleteHistory(final MiguDeleteHistoryRequest request) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (!e.isDisposed()) {
                    // isMovie selects the store; when deleteAll is set, request.list is ignored
                    // and the whole store is cleared.
                    if (request.isMovie) {
                        if (request.deleteAll) {
                            MiguHistoryHelper.getInstance().clearMovieHistory();
                        } else {
                            MiguHistoryHelper.getInstance().removeMovieHistory(request.list);
                        }
                    } else {
                        if (request.deleteAll) {
                            MiguHistoryHelper.getInstance().clearChannelHistory();
                        } else {
                            MiguHistoryHelper.getInstance().removeChannelHistory(request.list);
                        }
                    }
                    // Completes after the synchronous helper call returns; an exception thrown by
                    // the helper reaches subscribers as onError through Observable.create.
                    e.onComplete();
                }
            }
        });
    }

}
