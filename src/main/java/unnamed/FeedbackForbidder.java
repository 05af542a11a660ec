/*
 * RxJava consumer that sets newsFeedBackFobidden on every card of a news-list response page,
 * changing the items in place.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

public class FeedbackForbidder<Item extends Card, T extends INewsListResponse<Item>>
        implements Consumer<T> {
    @Override
    public void accept(T cardPage) throws Exception {
        for (Item item : cardPage.getResultList()) {
            item.newsFeedBackFobidden = true;
        }
    }
}
