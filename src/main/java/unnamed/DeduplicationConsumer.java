/*
 * Filters each incoming news-list response against a list of cards held by reference, removing
 * from the response's result list every card equal to one in that list. Before removal, each such
 * duplicate that is an AdvertisementCard is reported to AdvertisementUtil with reason
 * deduplication. Changes the caller makes to the list later apply to later responses.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;
import com.wellatro.ad.util.AdvertisementUtil;

public class DeduplicationConsumer<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card> implements Consumer<ChannelNewsListResponse> {

    public final List<GenericCard> existingCards;

    public DeduplicationConsumer(List<GenericCard> existingCards) {
        this.existingCards = existingCards;
    }

    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        for (GenericCard card : response.getResultList()) {
            // contains and the removeAll below both use the cards' equals, so the two steps agree
            // on what counts as a duplicate.
            if (existingCards.contains(card)) {
                if (card instanceof AdvertisementCard) {
                    AdvertisementUtil.reportVerifyFail((AdvertisementCard) card, "deduplication");
                }
            }
        }
        // Edits the response's own list in place, so getResultList must return a mutable list.
        response.getResultList().removeAll(existingCards);
    }
}
