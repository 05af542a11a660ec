/*
 * Gives the insight channel its own local cache handling on top of the normal channel's: each
 * cache path gets the request's sourceFrom appended, and cache validity is checked per channel id.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.UserScope;

import javax.inject.Inject;

@UserScope
public class InsightChannelLocalDataSource extends NormalChannelLocalDataSource {

    @Inject
    public InsightChannelLocalDataSource() {
    }

    @Override
    public String createCacheFilePath(NormalChannelRequest request) {
        // Each sourceFrom gets its own cache file: a base path P with sourceFrom "insight_pin"
        // becomes "P_insight_pin", and a null sourceFrom gives "P_null".
        return super.createCacheFilePath(request) + "_" + request.sourceFrom;
    }

    @Override
    public String createCacheFilePath(ReadChannelCacheRequest request) {
        return super.createCacheFilePath(request) + "_" + request.sourceFrom;
    }

    @Override
    public boolean isCacheValidateFail(Channel channel) {
        // A null channel always counts as a failed check; otherwise the result is what
        // RefreshControlUtil reports for the channel id.
        if (channel == null) {
            return true;
        } else {
            return RefreshControlUtil.checkIndividualChannelNeedUpdate(channel.id, false);
        }
    }
}
