/*
 * Wraps an Observable of card lists so that every emission also prunes advertisement cards from a
 * separate card list held here. Ads for which ThirdAdUtil.dontCacheTemplate returns true are
 * removed in place. The emitted list itself passes downstream unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

/**
 * Filter advertisement card which is invalid  in localList
 *
 * @param <GenericCard> {@link Card}
 */
public class FilterInvalidAdCardtransformer<GenericCard extends Card>
        implements ObservableTransformer<List<GenericCard>, List<GenericCard>> {

    /**
     * This is the list pruned on each emission; it is not the list flowing through the stream.
     */
    public final List<GenericCard> localList;

    public FilterInvalidAdCardtransformer(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<List<GenericCard>> apply(Observable<List<GenericCard>> upstream) {
        // doOnNext runs the pruning as a side effect for each emitted item, and only once the
        // resulting Observable is subscribed.
        return upstream.doOnNext(new Consumer<List<GenericCard>>() {
            @Override
            public void accept(List<GenericCard> genericCards) throws Exception {
                // 过滤不缓存模板的广告卡
                Iterator<GenericCard> it = localList.iterator();
                // Removing through the iterator avoids ConcurrentModificationException; non-ad
                // cards are never touched.
                while (it.hasNext()) {
                    Card card = it.next();
                    if (card instanceof AdvertisementCard) {
                        if (ThirdAdUtil.dontCacheTemplate((AdvertisementCard) card)) {
                            it.remove();
                        }
                    }
                }
            }
        });
    }
}
