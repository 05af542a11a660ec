/*
 * Keeps only advertisement cards, live video cards and news cards in each response's item list as
 * it passes through an Observable chain. It removes every other card from that list in place,
 * inside doOnNext. The same response object then travels downstream.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class CardTypeFilter3<Response extends ItemListHolder<Card>>
        implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                for (Iterator<Card> iterator = response.itemList.iterator(); iterator.hasNext(); ) {
                    Card card = iterator.next();
                    if (card instanceof AdvertisementCard
                            || card instanceof VideoLiveCard
                             || card instanceof News
                            ) {
                        continue;
                    }

                    // Removing through the iterator keeps the loop valid while the list shrinks;
                    // removing from the list directly would break the iteration.
                    iterator.remove();
                }
            }
        });
    }
}
