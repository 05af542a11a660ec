/*
 * Filters each emitted response's item list in place, dropping Card entries that are not
 * MiguProgramCard. If nothing is left after filtering, it throws NullDataException, which turns
 * the emission into a stream error instead of passing on an empty list.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class RemoveMiguFullProgramInvalidCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream
                .doOnNext(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Filtering runs before the emptiness check, so a list holding only
                        // non-program cards, such as two plain Cards, becomes empty and raises the
                        // exception.
                        removeInvalidCard(response.itemList);
                        if (response.itemList.isEmpty()) {
                            throw new NullDataException("empty list");
                        }
                    }
                });
    }
    /**
     * Removes through the iterator, so itemList must support removal. Only Card instances that are
     * not MiguProgramCard are dropped; other objects stay: [MiguProgramCard, plain Card, String]
     * becomes [MiguProgramCard, String].
     */
    public final void removeInvalidCard(List itemList) {
        for (Iterator<Object> iterator = itemList.iterator(); iterator.hasNext(); ) {
            Object card = iterator.next();
            if (card instanceof Card) {
                if (!(card instanceof MiguProgramCard)) {
                    iterator.remove();
                }
            }
        }
    }
}
