/*
 * Reads the like-history card list from a file cache and exposes it as an RxJava Observable.
 * initNewsListFromFileCache calls restoreListFromCache when subscribed, and that method hands the
 * work to ChannelDataManager with a fresh Channel and a fixed cache id.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import javax.inject.Inject;

@UserScope
public class LikeHistoryLocalDataSource {
    
    @Inject
    public LikeHistoryLocalDataSource() {
        
    }
    
    /**
     * Nothing is read until subscription. A null or empty list ends the stream with
     * ReadFileCacheFailException instead of emitting an empty result.
     */
    public Observable<ArrayList<Card>> initNewsListFromFileCache() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> e) throws Exception {
                ArrayList<Card> data = restoreListFromCache(new Channel(), 10002);
                // If the subscriber has already disposed, neither a value nor an error is sent.
                if (!e.isDisposed()) {
                    if (data != null && !data.isEmpty()) {
                        e.onNext(data);
                        e.onComplete();
                    } else {
                        e.onError(new ReadFileCacheFailException("file memory is null"));
                    }
                }
            }
        });
    }
    
    public ArrayList<Card> restoreListFromCache(Channel message, int cacheFileId) {
        return ChannelDataManager.restoreChannelFromCacheFile(message, cacheFileId);
    }
}
