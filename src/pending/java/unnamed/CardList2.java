package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

public class CardList2 extends ItemListResult<Card> {

    /**
     * Passes the list and the more-pages flag straight to the base result.
     */
    public CardList2(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
