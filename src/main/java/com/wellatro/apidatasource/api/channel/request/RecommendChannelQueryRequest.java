package com.wellatro.apidatasource.api.channel.request;

import com.wellatro.network.QueryMap;

/**
 * Query parameters of channel/recommend-channel; each setter puts its parameter under its own
 * name and returns this request. A null value is left out.
 */
public class RecommendChannelQueryRequest extends QueryMap {

    public static RecommendChannelQueryRequest newInstance() {
        return new RecommendChannelQueryRequest();
    }

    public RecommendChannelQueryRequest position(String position) {
        putSafety("position", position);
        return this;
    }

    public RecommendChannelQueryRequest group_id(String groupId) {
        putSafety("group_id", groupId);
        return this;
    }

    public RecommendChannelQueryRequest group_fromid(String groupFromId) {
        putSafety("group_fromid", groupFromId);
        return this;
    }

    public RecommendChannelQueryRequest channel_id(String channelId) {
        putSafety("channel_id", channelId);
        return this;
    }

    public RecommendChannelQueryRequest keyword(String keyword) {
        putSafety("keyword", keyword);
        return this;
    }

    public RecommendChannelQueryRequest num(int num) {
        putSafety("num", num);
        return this;
    }
}
