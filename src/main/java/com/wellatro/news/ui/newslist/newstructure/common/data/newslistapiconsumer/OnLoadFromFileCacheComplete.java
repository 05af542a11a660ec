/*
 * Fills the shared local list from cards read from the file cache, as a transformer that passes
 * each emission downstream unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OnLoadFromFileCacheComplete<GenericCard extends Card> implements ObservableTransformer<List<GenericCard>, List<GenericCard>> {

    public final List<GenericCard> localList;

    public OnLoadFromFileCacheComplete(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<List<GenericCard>> apply(Observable<List<GenericCard>> upstream) {
        return upstream.doOnNext(new Consumer<List<GenericCard>>() {
            @Override
            public void accept(List<GenericCard> cardsFromFile) throws Exception {
                // Throwing inside doOnNext ends the stream with an onError carrying
                // ReadFileCacheFailException, and localList stays as it was.
                if (cardsFromFile.isEmpty()) {
                    throw new ReadFileCacheFailException();
                }
                // Clearing before adding gives a full replacement in the same list object rather
                // than an append.
                localList.clear();
                localList.addAll(cardsFromFile);
            }
        });
    }
}
