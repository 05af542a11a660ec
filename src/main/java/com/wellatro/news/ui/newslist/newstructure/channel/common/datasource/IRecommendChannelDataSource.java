package com.wellatro.news.ui.newslist.newstructure.channel.common.datasource;

import com.wellatro.news.data.Channel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of the channels recommended for a channel of a group.
 */
public interface IRecommendChannelDataSource {

    Observable<List<Channel>> fetchRecommendChannels(String groupId, String groupFromId, Channel channel);
}
