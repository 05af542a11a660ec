package com.wellatro.news.ui.content.video.vine.inject.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * Removes, in place, the video cards that are not valid (VideoLiveCard.isValid). Cards of other
 * kinds pass, and an empty result is passed on as it is.
 */
public class FilterOutInvalidVideoCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                Iterator<Card> iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    if (card instanceof VideoLiveCard && !((VideoLiveCard) card).isValid()) {
                        iterator.remove();
                    }
                }
            }
        });
    }
}
