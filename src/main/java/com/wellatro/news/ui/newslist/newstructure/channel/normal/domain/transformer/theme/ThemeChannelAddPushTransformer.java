package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.theme;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * When the theme channel was opened from a push (fromPush true), every VideoLiveCard of the
 * response gets actionSrc "fromPush". Other cards and the response itself pass on unchanged.
 */
public class ThemeChannelAddPushTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    public final boolean fromPush;

    public ThemeChannelAddPushTransformer(boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                if (!fromPush) {
                    return;
                }
                for (Card card : response.itemList) {
                    if (card instanceof VideoLiveCard) {
                        ((VideoLiveCard) card).actionSrc = "fromPush";
                    }
                }
            }
        });
    }
}
