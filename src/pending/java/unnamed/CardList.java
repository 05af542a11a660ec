package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * ItemListResult fixed to Card elements; it adds nothing else.
 */
public class CardList extends ItemListResult<Card> {

    public CardList(List<Card> cards, boolean hasMore) {
        super(cards, hasMore);
    }
}
