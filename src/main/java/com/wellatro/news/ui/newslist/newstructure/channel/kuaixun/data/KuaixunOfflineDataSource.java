/*
 * Offline source for the Kuaixun channel that returns the cards ChannelDataManager restores from
 * the channel's offline cache file.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.IOfflineDataSource;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@UserScope
public class KuaixunOfflineDataSource implements IOfflineDataSource {

    @Inject
    public KuaixunOfflineDataSource() {

    }

    /**
     * The restore runs when fetchFromOfflineFile is called, not when the Observable is subscribed,
     * because Observable.just takes a value already computed.
     */
    @Override
    public Observable<ArrayList<Card>> fetchFromOfflineFile(Channel channel, int sourceType) {
        //noinspection unchecked
        return Observable.just(ChannelDataManager.restoreOfflineResultFromCacheFile(channel, sourceType));
    }
}
