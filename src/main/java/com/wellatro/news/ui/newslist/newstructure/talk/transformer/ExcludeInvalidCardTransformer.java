/*
 * Strips cards out of each response's item list as the response passes down an RxJava stream. The
 * list is changed in place inside doOnNext, so the same response object goes on down the chain and
 * anyone else holding that list sees the removals too.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * 过滤非法卡片，只保留 displayType 为 601 的卡片
 */
public class ExcludeInvalidCardTransformer<Response extends BaseResponse<Card>>
        implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                Iterator<Card> iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    if (card.displayType != 601) {
                        // Removal goes through the iterator to keep the loop valid. For example,
                        // display types 601, 3, 601 leave the two 601 cards in their original
                        // order. A null itemList throws here, and doOnNext passes that error
                        // downstream.
                        iterator.remove();
                    }
                }
            }
        });
    }
}
