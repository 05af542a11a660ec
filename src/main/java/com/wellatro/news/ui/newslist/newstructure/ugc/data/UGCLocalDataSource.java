/*
 * Reads and writes the joke list's file cache through ChannelDataManager and exposes reads as an
 * Observable. A read emits one copy of the restored cards and completes, or errors when nothing is
 * restored. A write is a direct, synchronous call.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The ugc local data source.
 */
@SuppressWarnings({"unused"})
@UserScope
public class UGCLocalDataSource {

    @Inject
    public UGCLocalDataSource() {
    }

    public Observable<ArrayList<Card>> initNewsListFromFileCache(final Channel channel) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> e) throws Exception {
                if (channel == null) {
                    e.onError(new NullDataException("channel is null"));
                }
                // The restore runs on the subscribing thread, because create here does no
                // scheduling of its own.
                List<? extends Card> newsList = ChannelDataManager.restoreUgcFromCacheFile();

                // Check to ensure RX chain is still active after querying the cache, before due work
                if (!e.isDisposed()) {
                    if (newsList != null && !newsList.isEmpty()) {
                        // Copies into a new ArrayList so the emitted type is ArrayList<Card>
                        // whatever list type the restore returns.
                        ArrayList<Card> temp = new ArrayList<>();
                        temp.addAll(newsList);
                        e.onNext(temp);
                        e.onComplete();
                    } else {
                        // A null result and an empty result are both reported as
                        // ReadFileCacheFailException, which the repository turns into a remote
                        // fetch.
                        e.onError(new ReadFileCacheFailException("file memory is null"));
                    }
                }
            }
        });
    }

    // A null channel is ignored silently; the false flag and type are passed through unchanged.
    public void saveNewsListToCache(Channel channel, int type) {
        if (channel == null) {
            return;
        }
        ChannelDataManager.saveChannelToCacheFile(channel, false, type);
    }
}
