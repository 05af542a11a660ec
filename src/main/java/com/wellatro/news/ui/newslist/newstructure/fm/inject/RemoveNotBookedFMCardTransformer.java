/*
 * Filters each response on the stream in place. It removes FMStationCard entries whose channel the
 * GroupDataManager singleton reports as not booked, then passes the same response object
 * downstream.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.FMStationCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class RemoveNotBookedFMCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response,
        Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                // Removal goes through the iterator, so the list can shrink during the walk
                // without a ConcurrentModificationException. itemList must be non-null, and its
                // iterator must support remove.
                Iterator<Card> iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    // These cards are always kept: cards of other types, FM cards with a null or
                    // empty id, and ids starting with "f". Only the remaining cards are wrapped in
                    // a temporary fm Channel and checked for a booking.
                    if (card instanceof FMStationCard && !TextUtils.isEmpty(card.id) && !card.id.startsWith("f")) {
                        Channel channel = new Channel();
                        channel.type = "fm";
                        channel.id = card.id;
                        if (!GroupDataManager.getInstance().isChannelBooked(channel)) {
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }
}
