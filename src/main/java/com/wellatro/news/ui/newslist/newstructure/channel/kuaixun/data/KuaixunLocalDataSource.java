/*
 * Local cache source for the Kuaixun channel: it decides when a channel's cached list counts as
 * stale and names the cache location. Everything else comes from BaseChannelLocalDataSource.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.util.RefreshControlUtil;

import javax.inject.Inject;

public class KuaixunLocalDataSource extends BaseChannelLocalDataSource<ReadChannelCacheRequest, KuaixunChannelRequest> {


    @Inject
    public KuaixunLocalDataSource() {
        super();
    }

    @Override
    public boolean isCacheValidateFail(Channel channel) {
        // Staleness is decided per channel id by RefreshControlUtil, with the second argument
        // fixed to false.
        return RefreshControlUtil.checkIndividualChannelNeedUpdate(
                channel.id,
                false);
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        return createCacheFilePath();
    }

    @Override
    public String createCacheFilePath(KuaixunChannelRequest request) {
        return createCacheFilePath();
    }

    /**
     * Both overloads ignore their request and return the internal cache base path, so every
     * request maps to the same location.
     */
    private String createCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath();
    }
}
