/*
 * Marks video-live cards in each response passing through a stream when the stream came from a
 * push; other cards, and every response when the flag is off, pass through unedited.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class PushNewsListTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {
    /**
     * Read on every emission, so changing it after apply still affects responses not yet emitted.
     */
    public boolean fromPush = false;

    public PushNewsListTransformer(boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response upStream) throws Exception {

                if (fromPush) {
                    // With fromPush set, a null itemList throws here and ends the stream with an
                    // error.
                    for (Card card : upStream.itemList) {
                        if (card instanceof VideoLiveCard) {
                            ((VideoLiveCard) card).actionSrc = "fromPush";
                        }
                    }
                }
            }
        });
    }
}
