/*
 * Reads the discovery cards saved by GlobalDataCache and exposes them as an Observable. The file
 * read runs again on each subscription.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class DiscoveryLocalDataSource {

    @Inject
    public DiscoveryLocalDataSource() {
    }

    public Observable<List<Card>> readItemListFromFileCache() {
        return Observable.create(new ObservableOnSubscribe<List<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Card>> emitter) {
                List<Card> base = GlobalDataCache.restoreDiscoveryCardFromCacheFile();
                // Emits the list once and sends no completion signal. In RxJava 2 a null list here
                // is delivered as a NullPointerException error instead of an item.
                emitter.onNext(base);
            }
        });
    }
}
