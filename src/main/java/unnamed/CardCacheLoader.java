/*
 * Builds a cold RxJava stream that reads cached news cards from file storage and emits them as one
 * list. On each subscription, loadCards asks readCardsFromFile for the list of a new Channel with
 * channel type 10002, and readCardsFromFile passes that request to ChannelCacheUtils.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import javax.inject.Inject;

@UserScope
public class CardCacheLoader {

    @Inject
    public CardCacheLoader() {
    }

    /**
     * The file read runs inside subscribe, so it happens again for each subscriber and on
     * whichever thread subscribes.
     */
    public Observable<ArrayList<Card>> loadCards() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> emitter) {
                ArrayList<Card> model = readCardsFromFile(new Channel(), 10002);
                if (!emitter.isDisposed()) {
                    // A null or empty list becomes a ReadFileCacheFailException, so subscribers
                    // never receive an empty list through onNext.
                    if (model == null || model.isEmpty()) {
                        emitter.onError(new ReadFileCacheFailException("file memory is null"));
                    } else {
                        emitter.onNext(model);
                        emitter.onComplete();
                    }
                }
            }
        });
    }

    public ArrayList<Card> readCardsFromFile(Channel channel, int channelType) {
        return ChannelCacheUtils.loadChannelNews(channel, channelType);
    }
}
