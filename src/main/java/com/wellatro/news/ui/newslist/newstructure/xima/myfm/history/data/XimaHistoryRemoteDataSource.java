/*
 * Turns the album play history, read through the XimaPlayHistoryHelper singleton, into a list of
 * XiMaHistoryBean cards. fetchFromServer returns a cold Observable that reads nothing until it is
 * subscribed. On subscription it walks the whole history on the subscribing thread, then emits it
 * as one list followed by completion.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data;

import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryRemoteDataSource {

    @Inject
    public XimaHistoryRemoteDataSource() {

    }

    public Observable<List<XiMaHistoryBean>> fetchFromServer(XimaHistoryRequest ximaHistoryRequest) {

        return Observable.create(new ObservableOnSubscribe<List<XiMaHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XiMaHistoryBean>> e) throws Exception {
                // If the subscriber has already disposed before the work starts, nothing is read
                // or emitted, not even completion.
                if (e.isDisposed()) {
                    return;
                }

                List<PlayHistory> allAlbumsPlayHistory = XimaPlayHistoryHelper.getInstance().getAllAlbumsPlayHistory();
                // A null history counts as empty: one empty list is emitted, so the subscriber
                // still gets exactly one onNext before onComplete.
                if (allAlbumsPlayHistory == null) {
                    e.onNext(new ArrayList<>());
                    e.onComplete();
                    return;
                }

                int size = allAlbumsPlayHistory.size();
                // Presized to the history length; the result can be shorter because entries are
                // skipped below.
                List<XiMaHistoryBean> ximaHistoryBeans = new ArrayList<>(size);

                for (int i = 0; i < size; i++) {

                    PlayHistory playHistory = allAlbumsPlayHistory.get(i);
                    // Entries that are null or carry no album are dropped silently. For example, a
                    // history of 3 with one null entry yields 2 beans.
                    if (playHistory == null || playHistory.getHistoryAlbum() == null) {
                        continue;
                    }
                    PlayHistoryAlbum temp = playHistory.getHistoryAlbum();
                    long albumId = temp.getAlbumId();
                    long trackId = temp.getTrackId();
                    String trackTitle = temp.getTrackTitle();
                    long trackDuration = temp.getTrackDuration();
                    String albumURLLarge = temp.getAlbumCoverUrlLarge();
                    String albumTitle = temp.getAlbumTitle();
                    // Each card also needs three helper lookups keyed by album or track id, made
                    // once per entry.
                    String docId = XimaPlayHistoryHelper.getInstance().getDocIdByAlbumId(albumId);
                    boolean paid = XimaPlayHistoryHelper.getInstance().isPaid(albumId);
                    int trackPosInAlbum = XimaPlayHistoryHelper.getInstance().getTrackPosInAlbum(trackId);

                    XiMaHistoryBean bean = new XiMaHistoryBean.Builder()
                            .albumId(albumId)
                            .docId(docId)
                            .trackOrderNumber(trackPosInAlbum)
                            .trackId(trackId)
                            .isPaid(paid)
                            .albumTitle(albumTitle)
                            .coverImage(albumURLLarge)
                            .trackTime(trackDuration)
                            .trackTitle(trackTitle)
                            .build();

                    ximaHistoryBeans.add(bean);
                }

                // Emitted only after the full walk. A lookup that throws aborts the loop, and
                // because subscribe declares Exception, Observable.create routes the failure to
                // onError instead.
                e.onNext(ximaHistoryBeans);
                e.onComplete();
            }
        });
    }
}
