/*
 * Fetches recommended channels for a given channel. It builds one recommend query from the group
 * ids and the channel, sends it through the generated ChannelApi with the shared error handling
 * and default retry, then parses the raw JSON reply into a channel list.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.datasource;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.Channel;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

@RefreshScope
public class RecommendChannelDataSource implements IRecommendChannelDataSource {

    /**
     * Sent as the query's num field, so each request asks for at most 30 channels.
     */
    private final int MAX_RECOMMEND_CHANNELS_COUNT = 30;

    @Inject
    public RecommendChannelDataSource() {
    }

    /**
     * The channel is dereferenced while the request is built, before any Observable is returned,
     * so a null channel throws at call time rather than as an onError. The channel's name doubles
     * as the query keyword.
     */
    @Override
    public Observable<List<Channel>> fetchRecommendChannels(String groupId,
                                                            String groupFromId,
                                                            final Channel channel) {
        return ApiGenerator.createApi(ChannelApi.class)
                .getRecommendChannel(
                        RecommendChannelQueryRequest
                                .newInstance()
                                .position("search")
                                .group_id(groupId)
                                .group_fromid(groupFromId)
                                .channel_id(channel.id)
                                .keyword(channel.name)
                                .num(MAX_RECOMMEND_CHANNELS_COUNT)
                )
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<Channel>>() {
                    @Override
                    public List<Channel> apply(JSONObject raw) throws Exception {
                        // The result is whatever channels list the parsed response holds. A parse
                        // exception thrown here reaches subscribers as an error because apply may
                        // throw.
                        RecommendChannelResponse commonResponse = new RecommendChannelResponse().parseFromJson_2(raw);
                        return commonResponse.channels;
                    }
                });
    }

}
