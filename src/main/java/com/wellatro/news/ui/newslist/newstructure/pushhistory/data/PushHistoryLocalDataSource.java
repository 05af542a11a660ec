/*
 * Reads and writes the push-history card list in a file cache through ChannelDataManager, using
 * source type 14 on both paths. initNewsListFromFileCache wraps the restore in a lazy Observable
 * that emits the restored list once and completes, or fails with ReadFileCacheFailException.
 * saveNewsListToCache wraps the given cards in a fresh Channel and writes it. The class keeps no
 * state, so the two methods can be called in any order.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class PushHistoryLocalDataSource {

    @Inject
    public PushHistoryLocalDataSource() {
    }

    public Observable<ArrayList<Card>> initNewsListFromFileCache() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> emitter) throws Exception {
                // The file is read only when a subscriber arrives, and again for each new
                // subscriber.
                ArrayList<Card> memory = restoreListFromCache(new Channel(), 14);
                // If the subscriber has already disposed, nothing is emitted, not even the error.
                if (!emitter.isDisposed()) {
                    if (memory != null && !memory.isEmpty()) {
                        emitter.onNext(memory);
                        emitter.onComplete();
                    } else {
                        // A null and an empty result are both errors, so callers never get an
                        // empty cache list.
                        emitter.onError(new ReadFileCacheFailException("file memory is null"));
                    }
                }
            }
        });
    }

    public void saveNewsListToCache(List<Card> localList) {
        Channel channel = new Channel();
        channel.setUpdated();
        channel.newsList.addAll(localList);
        ChannelDataManager.saveChannelToCacheFile(channel, false, 14);
    }

    public ArrayList<Card> restoreListFromCache(Channel channel, int sourceType) {
        return ChannelDataManager.restoreChannelFromCacheFile(channel, sourceType);
    }

}
