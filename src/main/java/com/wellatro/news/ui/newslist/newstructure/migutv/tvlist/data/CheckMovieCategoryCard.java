/*
 * Marks a MiguChannelResponse that holds a movie category card by setting its hasMovieCategory
 * flag, which the repository later copies. Only the first such card is handled, because the loop
 * returns as soon as it finds one.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class CheckMovieCategoryCard<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        if (response instanceof MiguChannelResponse) {
            // The size is taken before iterating, so the check below compares against the list as
            // it was received.
            int totalCount = response.getResultList().size();
            Iterator<Card> iterator = response.getResultList().iterator();
            while (iterator.hasNext()) {
                Card next = iterator.next();
                if (next instanceof MiguMovieCategoryCard) {
                    ((MiguChannelResponse) response).hasMovieCategory = true;
                    // a lone category card carries no list content, so drop it
                    if (totalCount == 1) {
                        iterator.remove();
                    }
                    return;
                }
            }
        }
    }
}
