/*
 * Caches InsightChannelRepository instances keyed by channel and source, so repeated requests for
 * one channel reuse a repository. create derives the key, builds and stores a repository only on a
 * cache miss, then reads the key back from the cache.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import android.text.TextUtils;
import android.util.LruCache;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.UserScope;

import javax.inject.Inject;

/**
 * 实现Repository的缓存机制, 以频道id和来源为键。
 */
@UserScope
public class InsightChannelRepositoryFactory {

    /**
     * Holds at most two entries; adding a third key evicts the least recently used one.
     */
    private final LruCache<String, InsightChannelRepository> normalRepositoryCache = new LruCache<>(2);

    @Inject
    public InsightChannelRepositoryFactory() {
    }

    public InsightChannelRepository create(ChannelData channelData,
                                           InsightChannelLocalDataSource insightChannelLocalDataSource,
                                           InsightChannelRemoteDataSource insightChannelRemoteDataSource,
                                           InsightChannelOfflineDataSource insightChannelOfflineDataSource,
                                           GenericCardRepositoryHelper cardRepositoryHelper) {

        // A non-empty fromId wins over id, and the source is then appended as text: id "a1" with
        // an empty fromId and source "x" gives the key "a1x".
        String cacheKey = !TextUtils.isEmpty(channelData.channel.fromId) ? channelData.channel.fromId : channelData.channel.id;
        cacheKey += channelData.sourceFrom;

        try {
            // On a hit, the data sources passed to this call are ignored; the cached repository
            // keeps the ones from its first creation.
            if (normalRepositoryCache.get(cacheKey) == null) {
                normalRepositoryCache.put(cacheKey, new InsightChannelRepository(
                        insightChannelLocalDataSource,
                        insightChannelRemoteDataSource,
                        insightChannelOfflineDataSource,
                        cardRepositoryHelper));
            }
        } catch (Exception e) {

        }
        // If the constructor threw, the catch discards the exception and this lookup returns null.
        return normalRepositoryCache.get(cacheKey);
    }

}
