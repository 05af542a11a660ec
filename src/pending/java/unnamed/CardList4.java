package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * List result of cards, together with the hasMore flag passed to the base class.
 */
public class CardList4 extends ItemListResult<Card> {

    public CardList4(List<Card> cards, boolean hasMore){
        super(cards, hasMore);
    }

}
