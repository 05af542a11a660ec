/*
 * Runs in an RxJava pipeline as a Consumer that mutates each list response in place. Responses
 * that are not MiguChannelResponse pass through unchanged.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * Marks a MiguChannelResponse that contains a MiguMovieCategoryCard,
 * and removes that card when it is the only card in the list.
 */
public class MiguMovieCategoryFilter<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse cardPage) throws Exception {
        if (cardPage instanceof MiguChannelResponse) {
            // The size is read before iterating, so removal happens only when the category card
            // was the whole list. A one-card list ends empty, while in a three-card list the card
            // stays.
            int cardSize = cardPage.getResultList().size();
            Iterator<Card> iterator = cardPage.getResultList().iterator();
            while (iterator.hasNext()) {
                Card c = iterator.next();
                if (c instanceof MiguMovieCategoryCard) {
                    ((MiguChannelResponse) cardPage).hasMovieCategory = true;
                    if (cardSize == 1) {
                        // Iterator.remove keeps the iteration valid and requires a result list
                        // that supports removal.
                        iterator.remove();
                    }
                    // The loop stops at the first match, so later category cards are neither
                    // flagged nor removed.
                    break;
                }
            }
        }
    }
}
