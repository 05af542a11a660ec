package com.wellatro.news.ui.newslist.newstructure.channel.common.datasource;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * File cache of a channel's cards: read by a cache request, written after a refresh or a cache
 * read, and told whether the cache is too old to be shown without a refresh.
 */
public interface IChannelLocalDataSource<CacheRequest extends ReadChannelCacheRequest, RefreshRequest extends BaseChannelRequest> {
    Observable<ArrayList<Card>> readItemListFromCache(CacheRequest cacheRequest);

    void saveItemListToFile(List<Card> itemList, RefreshRequest request);

    void saveItemListToFile(List<Card> itemList, CacheRequest request);

    boolean isCacheValidateFail(Channel channel);
}
