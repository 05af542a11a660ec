/*
 * The local cache source for the hot channel. Both request types map to the same file under the
 * internal cache base path, so reads and saves use one location. Cache validity is decided by
 * RefreshControlUtil from the channel's id.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRequest;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.UserScope;

import javax.inject.Inject;

@UserScope
public class HotLocalDataSource extends BaseChannelLocalDataSource<ReadChannelCacheRequest, HotChannelRequest> {

    @Inject
    public HotLocalDataSource() {
    }

    @Override
    public boolean isCacheValidateFail(Channel channel) {
        // A true result marks the cache as failing validation, taken straight from the channel
        // update check.
        return RefreshControlUtil.checkIndividualChannelNeedUpdate(channel.id, false);
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        return createCacheFilePath();
    }

    @Override
    public String createCacheFilePath(HotChannelRequest request) {
        return createCacheFilePath();
    }

    private String createCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath() + "/hotNewsListv4";
    }
}
