/*
 * A refresh response holding a page of cards and whether more can be loaded, passed straight to
 * the base class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CardList4 extends RefreshResponse<Card> {

    public CardList4(List<Card> cards, boolean hasMore){
        super(cards, hasMore);
    }

}
