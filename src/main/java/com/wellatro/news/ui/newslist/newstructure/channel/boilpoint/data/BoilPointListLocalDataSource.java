/*
 * Local cache source for the boil-point channel list. Both the read-cache request and the list
 * request resolve to the same internal cache base path. Cached data counts as stale whenever the
 * refresh control reports the channel needs an update.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.util.RefreshControlUtil;

import javax.inject.Inject;

/**
 * 本地数据仓库
 */

public class BoilPointListLocalDataSource extends BaseChannelLocalDataSource<ReadChannelCacheRequest, BoilPointListRequest> {

    @Inject
    public BoilPointListLocalDataSource() {
    }

    @Override
    public boolean isCacheValidateFail(Channel channel) {
        return RefreshControlUtil.checkIndividualChannelNeedUpdate(channel.id, false);
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        return createCacheFilePath();
    }

    @Override
    public String createCacheFilePath(BoilPointListRequest request) {
        return createCacheFilePath();
    }

    private String createCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath();
    }
}
