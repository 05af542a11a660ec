/*
 * Reads and writes a user-scoped cache of channel cards through ChannelDataManager's cache-file
 * helpers. Loading is wrapped in an RxJava Observable that emits one card list and completes, or
 * signals an error when the cache is empty or unreadable, while saving is a direct synchronous
 * call.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class ChannelCardCache {

    @Inject
    public ChannelCardCache() {}

    /**
     * The file is read inside subscribe, so nothing happens until subscription and each new
     * subscriber triggers a fresh read.
     */
    public Observable<ArrayList<Card>> loadCachedCards(final Channel channel) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Card>> subscriber) throws Exception {
                if (channel == null) {
                    subscriber.onError(new NullDataException("channel is null"));
                }

                List<? extends Card> chl = ChannelDataManager.restoreUgcFromCacheFile();
                // Checked after the file read so a subscriber that disposed during it receives no
                // events.
                if (subscriber.isDisposed()) {
                    return;
                }
                // An empty restored list counts as a failed read, so subscribers never receive an
                // empty list.
                if (chl == null || chl.isEmpty()) {
                    subscriber.onError(new ReadFileCacheFailException("file memory is null"));
                } else {
                    ArrayList<Card> cards = new ArrayList<Card>();
                    cards.addAll(chl);
                    subscriber.onNext(cards);
                    subscriber.onComplete();
                }
            }
        });
    }

    /**
     * A null channel is ignored; otherwise the channel and level go to the cache file with the
     * boolean argument fixed at false.
     */
    public void saveCachedCards(Channel channel, int level) {
        if (channel == null) {
            return;
        }

        ChannelDataManager.saveChannelToCacheFile(channel, false, level);
    }
}
