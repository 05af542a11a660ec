/*
 * Reads and writes the cached news card list through ChannelCacheUtils, using a new Channel and a
 * count of 14 for both the read and the write. loadCachedCards wraps the read in an Observable
 * that reads again on each subscription, then either emits the list once or fails.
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
import java.util.List;

import javax.inject.Inject;

@UserScope
public class NewsListCacheRepository {

    @Inject
    public NewsListCacheRepository() {
    }

    public Observable<ArrayList<Card>> loadCachedCards() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> emitter) {
                ArrayList<Card> cards = readCachedCards(new Channel(), 14);
                // A subscriber that disposed during the read gets neither the cards nor an error.
                if (emitter.isDisposed()) {
                    return;
                }
                // Null and empty results both fail with ReadFileCacheFailException, so subscribers
                // never receive an empty list.
                if (cards == null || cards.isEmpty()) {
                    emitter.onError(new ReadFileCacheFailException("file memory is null"));
                } else {
                    emitter.onNext(cards);
                    emitter.onComplete();
                }
            }
        });
    }

    public ArrayList<Card> readCachedCards(Channel channel, int channelCacheCount) {
        return ChannelCacheUtils.loadChannelNews(channel, channelCacheCount);
    }

    public void saveCards(List<Card> list) {
        Channel channel = new Channel();
        channel.setUpdated();
        // The cards go into a fresh Channel, marked with setUpdated, and that channel is what gets
        // saved.
        channel.newsList.addAll(list);

        ChannelCacheUtils.saveChannelNews(channel, false, 14);
    }
}
