/*
 * Local cache source for the FM channel: it reuses the normal channel cache logic but gives each
 * request source its own cache file. Whether stored data is still usable is decided by the
 * per-channel refresh check rather than by the parent's rule.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class FmChannelLocalDataSource extends NormalChannelLocalDataSource {

    @Inject
    public FmChannelLocalDataSource() {
    }

    @Override
    public String createCacheFilePath(NormalChannelRequest request) {
        // With a parent path P and sourceFrom X, the path becomes "P_X", so the same channel
        // requested from two sources writes two separate files.
        return super.createCacheFilePath(request) + "_" + request.sourceFrom;
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        // Adds the same suffix as the write overload, so a cache read finds the file that was
        // written for the same sourceFrom; if only one overload appended it, reads would never
        // match writes.
        return super.createCacheFilePath(request) + "_" + request.sourceFrom;
    }

    /**
     * 缓存判断算法
     *
     * @param channel 缓存的数据
     */
    @Override
    public boolean isCacheValidateFail(Channel channel) {
        // A null channel means nothing was cached; returning true marks the cache as failed so the
        // caller treats it as needing fresh data.
        if (channel == null) {
            // 没有缓存
            return true;
        }

        // fm刷新算法
        return RefreshControlUtil.checkIndividualChannelNeedUpdate(channel.id, false);
    }

}
