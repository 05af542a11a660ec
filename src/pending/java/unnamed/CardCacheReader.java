/*
 * Wraps the cards held by AppConfigManager in an Observable that reads them on every subscription.
 * A non-empty list is emitted once and then completes. A null or empty list errors with
 * ReadFileCacheFailException.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class CardCacheReader {

    @Inject
    public CardCacheReader() {

    }

    public Observable<List<Card>> getCachedCards() {
        return Observable.create(new ObservableOnSubscribe<List<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Card>> emitter) {
                List<Card> cards = AppConfigManager.getInstance().getCards();
                // If the subscriber has already disposed, nothing is emitted, not even the error.
                if (!emitter.isDisposed()) {
                    if (cards != null && !cards.isEmpty()) {
                        emitter.onNext(cards);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new ReadFileCacheFailException("list is null"));
                    }
                }
            }
        });
    }
}
