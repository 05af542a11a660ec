/*
 * Offline source for the boil-point channel that restores cards from the channel's offline cache
 * file through ChannelDataManager and emits them as one list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IOfflineDataSource;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 离线缓存仓库
 */

@UserScope
public class BoilPointListOfflineDataSource implements IOfflineDataSource {
    @Inject
    public BoilPointListOfflineDataSource() {
    }

    @Override
    public Observable<ArrayList<Card>> fetchFromOfflineFile(Channel channel, int sourceType) {
        // Observable.just takes an already computed value, so the cache file is read when this
        // method is called, not when the result is subscribed to.
        return Observable.just(ChannelDataManager.restoreOfflineResultFromCacheFile(channel, sourceType));
    }
}
