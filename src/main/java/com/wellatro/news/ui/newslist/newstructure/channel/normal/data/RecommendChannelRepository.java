/*
 * Fetches recommended channels for a two-column hot-word channel request by passing its group id,
 * group from-id and channel to RecommendChannelDataSource, and returns the resulting stream.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.FetchTwoColumnHotWordChannelRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class RecommendChannelRepository {
    private final RecommendChannelDataSource recommendChannelDataSource;

    @Inject
    public RecommendChannelRepository(RecommendChannelDataSource recommendChannelDataSource) {
        this.recommendChannelDataSource = recommendChannelDataSource;
    }

    /**
     * Emits whatever lists the data source emits; an error from the data source passes through to
     * the subscriber unchanged.
     */
    public Observable<List<Channel>> fetchRecommendChannels(FetchTwoColumnHotWordChannelRequest baseTwoColumnChannelRequest) {
        return recommendChannelDataSource.fetchRecommendChannels(
                baseTwoColumnChannelRequest.groupId, baseTwoColumnChannelRequest.groupFromId,baseTwoColumnChannelRequest.channel)
                .map(new Function<List<Channel>, List<Channel>>() {
                    @Override
                    public List<Channel> apply(List<Channel> channels) throws Exception {
                        return channels;
                    }
                });
    }
}
