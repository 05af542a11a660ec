/*
 * Carries a page of cards and a has-more flag as a refresh response, handed unchanged to the
 * superclass.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CardList2 extends RefreshResponse<Card> {

    public CardList2(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
