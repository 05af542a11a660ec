package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.thor.annotation.UserScope;

import javax.inject.Inject;

/**
 * Offline cards of the insight channel, read as for a normal channel.
 */
@UserScope
public class InsightChannelOfflineDataSource extends NormalChannelOfflineDataSource {

    @Inject
    public InsightChannelOfflineDataSource() {

    }
}
