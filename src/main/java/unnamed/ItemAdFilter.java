/*
 * The filter is attached as a side effect on each upstream emission and runs before downstream
 * receives the list. It walks the constructor's list, not the emitted one, so that same held list
 * is pruned again on every onNext.
 */
package unnamed;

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
 * Removes the ad cards that ThirdAdUtil.dontCacheTemplate flags from the list given to the constructor. The emitted
 * list is passed on unchanged.
 */
public class ItemAdFilter<GenericCard extends Card> implements ObservableTransformer<List<GenericCard>, List<GenericCard>> {
    /**
     * Shared with the caller and modified in place, so it must support Iterator.remove, and the
     * caller sees every removal.
     */
    public final List<GenericCard> items;

    public ItemAdFilter(List<GenericCard> items) {
        this.items = items;
    }

    @Override
    public ObservableSource<List<GenericCard>> apply(Observable<List<GenericCard>> upstream) {
        return upstream.doOnNext(new Consumer<List<GenericCard>>() {
            @Override
            public void accept(List<GenericCard> cards) throws Exception {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // List.remove inside this loop would raise. Cards that are not AdvertisementCard
                // instances always stay.
                Iterator<GenericCard> iterator = items.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    if (card instanceof AdvertisementCard) {
                        AdvertisementCard adCard = (AdvertisementCard) card;
                        if (ThirdAdUtil.dontCacheTemplate(adCard)) {
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }
}
