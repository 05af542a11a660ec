/*
 * Strips from each response's card list every card that is not one of five kept kinds, editing
 * itemList in place as the response passes through doOnNext. The three helper checks combine a
 * class test with a display type or action value.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * desc   : 过滤快手频道不支持的卡片
 */

public class FilterInvalidCardForKuaishouChannelTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response upStream) {
                Iterator<Card> iterator = upStream.itemList.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    // A card survives if any check matches: advertisement cards, live video cards,
                    // theme topic cards with display type 210, function cards whose action is
                    // "micro_talk", or hot tracking cards with display type 195.
                    if (!(card instanceof AdvertisementCard)
                            && !(card instanceof VideoLiveCard)
                            && !isKuaishouThemeTopic(card)
                            && !isFunctionTalkCard(card)
                            && !isHotTrackingCard(card)){
                        // Removal goes through the iterator so the list can shrink during the
                        // loop; an emptied list is passed on as is, with no error.
                        iterator.remove();
                    }
                }
            }
        });
    }

    private boolean isKuaishouThemeTopic(Card card) {
        return card instanceof ThemeSpecialTopicCard && card.displayType == 210;
    }

    private boolean isFunctionTalkCard(Card card) {
        return card instanceof FunctionCard && TextUtils.equals(((FunctionCard) card).action, "micro_talk");
    }

    private boolean isHotTrackingCard(Card card) {
        return card instanceof HotTrackingCard && card.displayType == 195;
    }
}
