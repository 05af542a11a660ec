/*
 * Removes cards from each news-list request that were already emitted earlier, comparing them by
 * id. Each request first goes through NewsListCardFilter and NewsListCardNormalizer. Cards whose
 * id matches one in the shared list are then dropped, and the survivors are added to that list.
 * The list is both read and grown on every emission, so it must be mutable and grows without
 * limit.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class CardDedupTransformer2 implements ObservableTransformer<NewsListRequest, NewsListRequest> {
    public final List<Card> cards;

    public CardDedupTransformer2(List<Card> list) {
        this.cards = list;
    }

    /**
     * Static accessor that the anonymous consumers use to reach the shared list.
     */
    public static List getCards(CardDedupTransformer2 transformer) {
        return transformer.cards;
    }

    @Override
    public ObservableSource<NewsListRequest> apply(Observable<NewsListRequest> observable) {
        return observable.doOnNext(new NewsListCardFilter()).doOnNext(new NewsListCardNormalizer()).doOnNext(new Consumer<NewsListRequest>() {
            @Override
            public void accept(NewsListRequest newsListRequest) {
                // A nested scan over request and history. TextUtils.equals treats two null ids as
                // equal, so once an id-less card is stored, later id-less cards are dropped.
                // Example: history {a, b} and request [b, c] leave [c].
                if (newsListRequest.getCards() != null) {
                    Iterator<Card> cardIterator = newsListRequest.getCards().iterator();
                    while (cardIterator.hasNext()) {
                        Card next = cardIterator.next();
                        if (next != null) {
                            boolean duplicate = false;
                            Iterator it = CardDedupTransformer2.getCards(CardDedupTransformer2.this).iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Card card = (Card) it.next();
                                if (card != null && TextUtils.equals(card.id, next.id)) {
                                    duplicate = true;
                                    break;
                                }
                            }
                            if (duplicate) {
                                // Removal goes through the request's iterator, so the request's
                                // card list must support remove.
                                cardIterator.remove();
                            }
                        }
                    }
                }
            }
        }).doOnNext(new Consumer<NewsListRequest>() {
            @Override
            public void accept(NewsListRequest newsListRequest) {
                if (newsListRequest.getCards() != null) {
                    // Runs after the dedup step, so duplicates inside a single request are not
                    // removed and all of them are stored.
                    CardDedupTransformer2.getCards(CardDedupTransformer2.this).addAll(newsListRequest.getCards());
                }
            }
        });
    }
}
