/*
 * Wraps the cached discovery cards in an Observable for the user scope; each subscription reads
 * them through GlobalDataCache and emits that single list.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class CardListRepository {
    @Inject
    public CardListRepository() {
    }

    public Observable<List<Card>> loadCards() {
        return Observable.create(new ObservableOnSubscribe<List<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Card>> observableEmitter) {
                // The cache is read when a subscriber subscribes, not when loadCards is called, on
                // whatever thread the subscription runs on.
                observableEmitter.onNext(GlobalDataCache.restoreDiscoveryCardFromCacheFile());
            }
        });
    }
}
