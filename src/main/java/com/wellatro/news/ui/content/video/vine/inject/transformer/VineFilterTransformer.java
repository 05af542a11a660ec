package com.wellatro.news.ui.content.video.vine.inject.transformer;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * Keeps, in place, only the cards that the short-video list (VineAdapter) has a row for: videos,
 * ads, and news with an image or a summary. Other cards would get an empty row.
 */
public class VineFilterTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                Iterator<Card> iterator = response.itemList.iterator();
                while (iterator.hasNext()) {
                    if (!canShow(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    private static boolean canShow(Card card) {
        if (card instanceof VideoLiveCard || card instanceof AdvertisementCard) {
            return true;
        }
        if (card instanceof News) {
            News news = (News) card;
            return (news.imageUrls != null && !news.imageUrls.isEmpty()) || !TextUtils.isEmpty(news.summary);
        }
        return false;
    }
}
