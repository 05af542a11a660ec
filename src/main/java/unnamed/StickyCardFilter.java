/*
 * RxJava consumer that edits a news-list response in place, dropping every card whose isSticky()
 * is true before later steps see the list.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class StickyCardFilter<ChannelNewsListResponse extends INewsListResponse<GenericCard>,
        GenericCard extends Card> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        // Removing through the iterator lets the list shrink mid-loop without
        // ConcurrentModificationException; the result list must support removal.
        Iterator<GenericCard> iterator = response.getResultList().iterator();
        while (iterator.hasNext()) {
            GenericCard card = iterator.next();
            if (card.isSticky()) {
                iterator.remove();
            }
        }
    }
}
