/*
 * Removes every card whose isSticky() is true from the server result list in place.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class RemoveStickyCardFromServerList<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card>
        implements Consumer<ChannelNewsListResponse> {

    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        Iterator<GenericCard> iterator = serverResponse.getResultList().iterator();
        while (iterator.hasNext()) {
            GenericCard card = iterator.next();
            if (card.isSticky()) {
                // Removing through the iterator avoids the ConcurrentModificationException a
                // for-each removal would throw.
                iterator.remove();
            }
        }
    }
}
