package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * Card result list. The items and the hasMore flag are passed unchanged to ItemListResult.
 */
public class CardList3 extends ItemListResult<Card> {
    public CardList3(List<Card> items, boolean hasMore) {
        super(items, hasMore);
    }
}
