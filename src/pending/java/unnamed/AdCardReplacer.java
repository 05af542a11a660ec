/*
 * Rewrites a card list in place when accept runs, keeping ordinary cards in order and replacing
 * each advertisement card with the result of AdSelector.selectAd for the stored ad position.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AdCardReplacer<NewsListApi extends ListItemProvider<GenericCard>, GenericCard extends Card> implements Consumer<NewsListApi> {
    public List<Card> cards;
    public int adPosition;

    public AdCardReplacer(List<Card> cards, int adPosition) {
        this.cards = cards;
        this.adPosition = adPosition;
    }

    @Override
    public void accept(NewsListApi newslistapi) throws Exception {
        List arrayList = new ArrayList();
        if (cards != null) {
            for (Card card : cards) {
                AdvertisementCard card2;
                if (card instanceof AdvertisementCard) {
                    card2 = AdSelector.selectAd(null, (AdvertisementCard) card, this.adPosition);
                    // A null selection drops that ad card.
                    if (card2 != null) {
                        arrayList.add(card2);
                    }
                } else {
                    arrayList.add(card);
                }
            }
            // Results are gathered first and copied back because changing the list while iterating
            // it would throw; the same list object is kept, so its holders see the new contents.
            cards.clear();
            cards.addAll(arrayList);
        }
    }
}
