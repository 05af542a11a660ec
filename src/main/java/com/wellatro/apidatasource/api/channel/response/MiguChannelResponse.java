/*
 * Exposes a channel result through the news-list interface. The card list comes from the wrapped
 * fetch response, while offset, refresh count and refresh type are fixed at 0 and hasMore always
 * returns false.
 */
package com.wellatro.apidatasource.api.channel.response;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

public class MiguChannelResponse implements INewsListResponse<Card> {

    public List<Card> miguClassifyList;
    public boolean hasMovieCategory;
    public FetchNewsListResponse fetchNewsListResponse;

    public MiguChannelResponse() {
        miguClassifyList = new ArrayList<>(1);
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public List<Card> getResultList() {
        // fetchNewsListResponse must be assigned before this is called, because the constructor
        // leaves it null.
        return fetchNewsListResponse.getResultList();
    }

    @Override
    public int getRefreshCount() {
        return 0;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }
}
