/*
 * Maps each normal-channel request to a cache file named by the channel id inside a channelsv4
 * folder under the internal cache base path, and decides whether that channel's cache is stale.
 * Both request types resolve the path through their channel, so a read and a fetch for the same
 * channel share one file. Staleness comes from RefreshControlUtil, with an extra same-day rule for
 * Yidianhao channels.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.annotation.UserScope;

import java.io.File;

import javax.inject.Inject;

@UserScope
public class NormalChannelLocalDataSource extends BaseChannelLocalDataSource<ReadChannelCacheRequest, NormalChannelRequest> {

    @Inject
    public NormalChannelLocalDataSource() {
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        return createCacheFilePath(request.channel);
    }

    @Override
    public String createCacheFilePath(NormalChannelRequest request) {
        return createCacheFilePath(request.channel);
    }

    /**
     * mkdir creates only the last directory level, so the cache base path must already exist; for
     * channel id c1 the result is the base path followed by /channelsv4/c1.
     */
    private String createCacheFilePath(Channel channel) {
        String parentPath = StorageUtil.getInternalCacheBasePath() + "/channelsv4";
        File folder = new File(parentPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return parentPath + "/" + channel.id;
    }

    /**
     * For Yidianhao channels the cache fails only when the last fetch was on a different CST day
     * than now and RefreshControlUtil also reports that the channel needs an update, so a fetch
     * earlier the same day keeps the cache.
     */
    @Override
    public boolean isCacheValidateFail(Channel channel) {
        if (Channel.isYidianhaoChannel(channel)) {
            return !TimeUtil.isSameDayInCST(System.currentTimeMillis(), CacheUtil.getLastYidianhaoFetchContentTime())
                    && isCacheValidateFail(channel.id);
        }

        return isCacheValidateFail(channel.id);
    }

    private static boolean isCacheValidateFail(String channelId) {
        return RefreshControlUtil.checkIndividualChannelNeedUpdate(channelId, false);
    }
}
