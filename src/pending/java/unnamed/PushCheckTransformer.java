/*
 * RxJava transformer that, for each list passing through, keeps a push-check card at the top of a
 * separate card list that the transformer holds. If notifications or push are off and the first
 * held card is not a PushHistoryCheckCard, a new one is built and inserted at index 0. If both are
 * on and one sits at the top, it is removed. The emitted list passes on unchanged, but an empty
 * one fails the stream with ReadFileCacheFailException.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PushCheckTransformer<GenericCard extends Card> implements
    ObservableTransformer<List<GenericCard>, List<GenericCard>> {

    public final List<GenericCard> cards;

    /**
     * The most recent check card built, replaced on each insertion.
     */
    public PushHistoryCheckCard pushHistoryCard;

    public final String checkTag = "push_check";

    public PushCheckTransformer(List<GenericCard> cards) {
        this.cards = cards;
    }

    @Override
    public ObservableSource<List<GenericCard>> apply(Observable<List<GenericCard>> upstream) {
        return upstream.doOnNext(new Consumer<List<GenericCard>>() {
            @Override
            public void accept(List<GenericCard> list) throws Exception {
                if (list.isEmpty()) {
                    // Thrown inside doOnNext, so it reaches downstream as an onError.
                    throw new ReadFileCacheFailException();
                }
                // The push check card stays on top of the cards while push is off
                if (!YdPushUtil.isNotificationsEnabled() && cards != null
                    && (cards.isEmpty() || !(cards.get(0) instanceof PushHistoryCheckCard))) {
                    // The card always gets checkTag as its card type.
                    PushHistoryCheckCard.Builder checkCardBuilder = new PushHistoryCheckCard.Builder().setCardType(checkTag);
                    pushHistoryCard = checkCardBuilder.build();
                    cards.add(0, (GenericCard) pushHistoryCard);
                } else if (!PushHelper.getInstance().isPushEnabled() && cards != null
                    && (cards.isEmpty() || !(cards.get(0) instanceof PushHistoryCheckCard))) {
                    PushHistoryCheckCard.Builder checkCardBuilder = new PushHistoryCheckCard.Builder().setCardType(checkTag);
                    pushHistoryCard = checkCardBuilder.build();
                    cards.add(0, (GenericCard) pushHistoryCard);
                } else if (!cards.isEmpty() && cards.get(0) instanceof PushHistoryCheckCard && PushHelper.getInstance()
                    .isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
                    cards.remove(0);
                }
            }
        });
    }
}
