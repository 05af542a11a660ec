/*
 * Filters the card list given at construction, in place, each time the consumer runs; the emitted
 * value itself is never read.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps only live video and advertisement cards in the list.
 */
public class CardFilterConsumer<NewsListApi extends ListItemProvider<GenericCard>, GenericCard extends Card> implements Consumer<NewsListApi>{

    public List<GenericCard> cards;

    /**
     * The list is kept by reference, so the caller's own list is the one that gets trimmed.
     */
    public CardFilterConsumer(List<GenericCard> cards) {
        this.cards = cards;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        // A null list is left alone. Removal goes through the iterator, which avoids
        // ConcurrentModificationException during traversal.
        if(cards != null) {
            Iterator<GenericCard> iterator = cards.iterator();
            while (iterator.hasNext()) {
                Card item = iterator.next();
                if (item instanceof VideoLiveCard || item instanceof AdvertisementCard) {
                    continue;
                }
                iterator.remove();
            }
        }

    }
}
