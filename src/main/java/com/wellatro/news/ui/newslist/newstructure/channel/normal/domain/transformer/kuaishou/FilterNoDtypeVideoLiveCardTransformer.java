/*
 * Drops live video cards whose display type is not in the allowed list given to the constructor,
 * leaves every other card type alone, and fails the stream when no cards remain.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * desc   :过滤掉服务端下发，但是我们客户端要过滤的直播dtype
 */

public class FilterNoDtypeVideoLiveCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {
    private List<Integer> noFilterList;
    public FilterNoDtypeVideoLiveCardTransformer(ArrayList noFilterSet){
        this.noFilterList=noFilterSet;
    }


    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response upStream) throws Exception {
                Iterator<Card> iterator = upStream.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    // A live card is kept only when its displayType is contained in noFilterList;
                    // an empty allowed list removes all live cards.
                    if (card instanceof VideoLiveCard && !noFilterList.contains(card.displayType)) {
                        iterator.remove();
                    }
                }
                // Thrown inside doOnNext, the NullDataException reaches subscribers as an error
                // instead of the response; this also happens when the list arrived empty.
                if (upStream.itemList.size()==0){
                    throw new NullDataException("empty list");
                }
            }
        });
    }
}
