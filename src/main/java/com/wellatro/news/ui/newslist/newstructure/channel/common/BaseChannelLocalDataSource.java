/*
 * A channel-level cache for Card lists, built on BaseLocalDataSource. A read fails with an error
 * when the request has no channel. A save first replaces the channel's in-memory newsList, then
 * hands a list to the parent to write. On refresh saves, the written copy drops ad cards that
 * ThirdAdUtil marks as not cacheable and is capped at 100 cards.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.data.BaseLocalDataSource;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseChannelLocalDataSource<CacheRequest extends ReadChannelCacheRequest, RefreshRequest extends BaseChannelRequest>
        extends BaseLocalDataSource<CacheRequest, RefreshRequest, Card> implements IChannelLocalDataSource<CacheRequest, RefreshRequest> {
    @Override
    public Observable<ArrayList<Card>> readItemListFromCache(CacheRequest cacheRequest) {
        // The missing channel goes to subscribers as an error, and the parent read is never
        // reached.
        if (cacheRequest.channel == null) {
            return Observable.error(new ReadFileCacheFailException("channel is null"));
        }
        return super.readItemListFromCache(cacheRequest);
    }

    @Override
    public void saveItemListToFile(List<Card> itemList, RefreshRequest request) {
        // An empty result leaves both the channel list and the file unchanged, so an empty refresh
        // does not wipe earlier cards.
        if (itemList.isEmpty()) {
            return;
        }
        request.channel.newsList.clear();
        request.channel.newsList.addAll(itemList);
        // Filtering and trimming act on this copy, so the channel's newsList keeps every card.
        List<Card> tempCardList = new ArrayList<>(itemList);
        if(needFilter(tempCardList)) filter(tempCardList);
        // For example, 130 cards left after filtering have everything from index 100 onward
        // removed, so at most 100 are written.
        if (tempCardList.size() > 100) {
            tempCardList.removeAll(tempCardList.subList(100, tempCardList.size()));
        }
        LogUtils.d("DataCache","存入缓存数据："+tempCardList.size());
        super.saveItemListToFile(tempCardList, request);
    }

    /**
     * Uses the same test as filter, so the removal pass runs only when at least one ad card must
     * go.
     */
    private boolean needFilter(List<Card> itemList){
        for (Card card : itemList) {
            if(card instanceof AdvertisementCard && ThirdAdUtil.dontCacheTemplate((AdvertisementCard) card)){
                return true;
            }
        }
        return false;
    }

    private void filter(List<Card> itemList){
        Iterator<Card> iterator = itemList.iterator();
        while (iterator.hasNext()){
            Card card = iterator.next();
            if(card instanceof AdvertisementCard && ThirdAdUtil.dontCacheTemplate((AdvertisementCard) card)){
                iterator.remove();
            }
        }
    }

    @Override
    public void saveItemListToFile(List<Card> itemList, CacheRequest request) {
        if (itemList.isEmpty()) {
            return;
        }
        request.channel.newsList.clear();
        request.channel.newsList.addAll(itemList);
        super.saveItemListToFile(itemList, request);
    }
}
