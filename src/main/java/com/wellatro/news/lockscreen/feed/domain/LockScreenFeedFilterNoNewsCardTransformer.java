/*
 * Empties each passing response's item list of everything that is not a News card. The list is
 * changed in place on the same response object, so anything holding that response afterwards sees
 * only News items.
 */
package com.wellatro.news.lockscreen.feed.domain;

import com.wellatro.news.data.card.News;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * Removes every item that is not a {@link News} card from the response.
 */
public class LockScreenFeedFilterNoNewsCardTransformer<Response extends BaseResponse<Item>, Item> implements ObservableTransformer<Response, Response> {
    @Override
    public final ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response> () {
            @Override
            public void accept(Response response) throws Exception {
                // The empty check only skips creating an iterator; the loop alone would handle an
                // empty list.
                if (!response.itemList.isEmpty()) {
                    Iterator<Item> iterator = response.itemList.iterator();
                    while (iterator.hasNext()) {
                        if (!(iterator.next() instanceof News)) {
                            // Removal goes through the iterator so the list can shrink during the
                            // walk. itemList must support Iterator.remove, or the exception is
                            // thrown inside doOnNext and reaches subscribers as a stream error.
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }

}
