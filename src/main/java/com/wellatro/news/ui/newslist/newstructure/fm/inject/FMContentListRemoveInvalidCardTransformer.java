/*
 * Filters each emitted response in place, keeping only cards of type audio whose displayScope is
 * fm. A response left with no cards is turned into an error.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class FMContentListRemoveInvalidCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {

                // Iterator.remove drops cards during the walk. The response's own itemList is
                // changed, so downstream stages see the trimmed list.
                Iterator iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = (Card) iterator.next();
                    // A card stays only if both tests pass. For example, audio with scope fm
                    // stays, while audio with scope news and video with scope fm are both dropped.
                    // TextUtils.equals treats a null displayScope as a mismatch.
                    if (card.cTypeIsNot("audio") || !TextUtils.equals(card.displayScope, "fm")) {
                        iterator.remove();
                    }
                }
                if (response.itemList.isEmpty()) {
                    // Throwing inside doOnNext turns the empty response into an onError carrying
                    // NullDataException, which ends the stream.
                    throw new NullDataException("empty list");
                }
            }
        });
    }
}
