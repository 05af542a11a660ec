/*
 * Declares the channel list repository contract by binding the generic refresh-list and read-cache
 * repository interfaces to cards, a caller-chosen refresh request type and ChannelResponse.
 * Implementations must answer list fetches with ChannelResponse streams and cache reads with card
 * streams.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;

public interface IChannelRepository<Request extends RefreshRequest>
        extends IRefreshListRepository<Card, Request, ChannelResponse>,
        IReadCacheRepository<Card> {

    /**
     * The three list methods are redeclared with the request type parameter and ChannelResponse
     * bound, so callers get the channel response without casting.
     */
    @Override
    Observable<ChannelResponse> getItemList(Request request);

    @Override
    Observable<ChannelResponse> fetchItemList(Request request);

    @Override
    Observable<ChannelResponse> fetchNextPage(Request request);

    /**
     * Cache reads use the plain ReadCacheResponse of cards, not ChannelResponse, so channel extras
     * are not available on this path.
     */
    @Override
    Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest readCacheRequest);
}
