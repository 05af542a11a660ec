/*
 * Filters every response passing through the stream, removing from its item list each card that is
 * not one of three discovery card types. It uses doOnNext, so the same response object moves
 * downstream after being changed in place, and no new response is created. canShow is the single
 * test deciding which cards stay.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.ui.newslist.data.DiscoveryLoadingFinishCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class DiscoveryCardTransform<Response extends BaseResponse<Card>>
        implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                // Iterator.remove is needed because a standard list throws
                // ConcurrentModificationException if it is changed directly during iteration. The
                // list is the response's own, so anyone else holding it sees the filtered
                // contents. itemList must be non-null.
                Iterator<Card> iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    if (!canShow(card)) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    /**
     * Uses instanceof, so subclasses of the three accepted types also pass. A null card fails
     * every test and is removed.
     */
    public final boolean canShow(Card card) {
        if (card instanceof DiscoveryCard
                || card instanceof DiscoveryLoadingFinishCard
                || card instanceof DiscoveryGalleryPicCard) {
            return true;
        }
        return false;
    }
}
