package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Replaces the card list with the cards of each received result.
 */
public class CardListUpdater implements Consumer<NewsListRequest> {

    public final List<Card> cards;

    public CardListUpdater(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public void accept(NewsListRequest request) throws Exception {
        // Clearing first makes the shared list hold only the latest result's cards, changed in
        // place.
        cards.clear();
        cards.addAll(request.getCards());
    }
}
