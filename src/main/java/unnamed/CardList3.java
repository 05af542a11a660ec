package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * Card result list. The items and the hasMore flag are passed unchanged to RefreshResponse.
 */
public class CardList3 extends RefreshResponse<Card> {
    public CardList3(List<Card> items, boolean hasMore) {
        super(items, hasMore);
    }
}
