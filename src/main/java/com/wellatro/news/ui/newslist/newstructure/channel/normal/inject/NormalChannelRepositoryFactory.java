/*
 * Keeps normal channel repositories alive for the user scope, keyed by channel. Asking again for a
 * channel within that scope returns the same repository and its state instead of a new one.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import android.util.LruCache;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

/**
 * Get cached normal channel repository instance
 */
@UserScope
public class NormalChannelRepositoryFactory {
    /**
     * Android LruCache with the default entry size of one, so at most 16 repositories are held and
     * the least recently used one is dropped when a 17th is added.
     */
    private final LruCache<String, NormalChannelRepository> normalRepositoryCache = new LruCache<>(16);

    @Inject
    public NormalChannelRepositoryFactory() {
    }

    public NormalChannelRepository create(ChannelData channelData,
                                          NormalChannelLocalDataSource localDataSource,
                                          NormalChannelRemoteDataSource remoteDataSource,
                                          NormalChannelOfflineDataSource offlineDataSource,
                                          GenericCardRepositoryHelper repositoryHelper) {
        // The key prefers fromId and falls back to id when TextUtils.isEmpty reports fromId empty,
        // so channels sharing a fromId share one repository.
        String key = channelData.channel.fromId;
        if (TextUtils.isEmpty(key)) {
            key = channelData.channel.id;
        }
        try {
            // The data sources passed in are used only on a miss; on a hit they are ignored and
            // the cached repository keeps the ones it was built with.
            if (normalRepositoryCache.get(key) == null) {
                NormalChannelRepository repository = new NormalChannelRepository(localDataSource, remoteDataSource, offlineDataSource, repositoryHelper);
                normalRepositoryCache.put(key, repository);
            }
        } catch (Exception e) {

        }

        return normalRepositoryCache.get(key);
    }
}
