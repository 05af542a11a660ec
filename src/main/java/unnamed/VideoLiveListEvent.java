/*
 * Event carrying only the VideoLiveCard entries from a card list, plus a flag for whether more
 * pages follow.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import java.util.ArrayList;
import java.util.List;

public class VideoLiveListEvent implements IBaseEvent {
    public List<Card> cards = new ArrayList<>();
    public boolean hasMore;

    public VideoLiveListEvent(List<Card> cards, boolean hasMore) {
        this.hasMore = hasMore;
        // A null list gives an empty event. Other card types are dropped and order is kept: [live
        // A, other B, live C] becomes [A, C].
        if (cards != null) {
            for (Card card : cards) {
                if (card instanceof VideoLiveCard) {
                    this.cards.add(card);
                }
            }
        }
    }

    public List<Card> getCards() {
        return cards;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
