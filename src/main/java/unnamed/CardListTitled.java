/*
 * RefreshResponse of cards that also carries a title; the cards and the last-page flag go to the
 * base class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class CardListTitled extends RefreshResponse<Card> {

    public CardListTitled(List<Card> cards, String title, boolean lastPage) {
        super(cards, lastPage);
        this.title = title;
    }

    public String title;
}
