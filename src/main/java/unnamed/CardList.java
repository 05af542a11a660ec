package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * RefreshResponse fixed to Card elements; it adds nothing else.
 */
public class CardList extends RefreshResponse<Card> {

    public CardList(List<Card> cards, boolean hasMore) {
        super(cards, hasMore);
    }
}
