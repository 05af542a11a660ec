/*
 * Rejects a news-list request whose card list is null or empty by throwing NullDataException, so a
 * reactive chain using this consumer fails instead of passing the request on.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EmptyCardListChecker implements Consumer<NewsListRequest> {
    @Override
    public void accept(NewsListRequest newsListRequest) throws Exception {
        List<Card> cards = newsListRequest.getCards();
        if (cards == null || cards.isEmpty()) {
            throw new NullDataException("");
        }
    }
}
