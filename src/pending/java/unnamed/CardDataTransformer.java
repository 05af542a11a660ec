/*
 * Rx transformer that runs four side-effect steps, in a fixed order, on each NewsListRequest and
 * emits the requests unchanged.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class CardDataTransformer implements ObservableTransformer<NewsListRequest, NewsListRequest> {
    public final List<Card> cards;

    public CardDataTransformer(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public ObservableSource<NewsListRequest> apply(Observable<NewsListRequest> upstream) {
        // doOnNext keeps this order: validation, logging and the empty check see each request
        // before CardListUpdater applies the stored cards, and an exception from any step ends the
        // stream with an error.
        return upstream.doOnNext(new RequestValidator())
                .doOnNext(new CardCountLogger())
                .doOnNext(new EmptyCardListChecker())
                .doOnNext(new CardListUpdater(cards));
    }
}
