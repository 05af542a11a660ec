/*
 * Exposes the FM category card list held by UpdateFlagsUtil as an Observable. It emits that list
 * once and completes, or fails with ReadFileCacheFailException when the list is null or empty.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class GetFMCategoryLocalDataSource {

    @Inject
    public GetFMCategoryLocalDataSource() {
    }

    public Observable<List<Card>> initCardsFromCache() {
        return Observable.create(new ObservableOnSubscribe<List<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Card>> e) {
                // Read at subscribe time, so each subscription sees the list as it is at that
                // moment.
                final List<Card> list = UpdateFlagsUtil.getInstance().getFmCategoryCardList();
                // If the subscriber has already disposed, neither the list nor an error is sent.
                if (!e.isDisposed()) {
                    if (list != null && !list.isEmpty()) {
                        e.onNext(list);
                        e.onComplete();
                    } else {
                        e.onError(new ReadFileCacheFailException("list is null"));
                    }
                }
            }
        });
    }

}
