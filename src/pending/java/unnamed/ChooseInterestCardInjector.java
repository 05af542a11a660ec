/*
 * Consumer that inserts a choose-interest card into the card list passed to its constructor, but
 * only when the popular-channel request has its addChooseInterestCard flag set. The list is
 * changed in place, and the NewsListRequest argument to accept is never read.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChooseInterestCardInjector implements Consumer<NewsListRequest> {
    public PopularChannelRequest request;
    public List<Card> cards;
    public ChooseInterestCardInjector(PopularChannelRequest request, List<Card> cards) {
        this.request = request;
        this.cards = cards;
    }

    @Override
    public void accept(NewsListRequest newsListRequest) throws Exception {
        if (!request.addChooseInterestCard) {
            return;
        }
        // If the manager returns null, no card is added.
        ChooseInterestCard card = InterestConfigManager.getInstance().createChooseInterestCard();
        if (card != null) {
            // The card goes to index 2 (third place) when the list has more than two entries;
            // shorter lists get it appended, e.g. size 1 puts it at index 1 and size 0 at index 0.
            if (2 >= cards.size()){
                cards.add(card);
            } else {
                cards.add(2, card);
            }
        }
    }
}
