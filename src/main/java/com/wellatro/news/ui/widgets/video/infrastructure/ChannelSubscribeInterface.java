package com.wellatro.news.ui.widgets.video.infrastructure;

import com.wellatro.news.data.Channel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Follows and unfollows the channel of a video's author, tells whether it is followed, finds the
 * user's copy of a channel and loads the accounts recommended after a follow.
 */
public interface ChannelSubscribeInterface {
    boolean isChannelSubscribed(Channel channel);

    Single<Boolean> subScribeChannel(Channel channel);

    Single<Boolean> unSubscribeChannel(Channel channel);

    Channel queryUserChannelByFromId(String channelFromId);

    Observable<List<Channel>> getRecommendList(String channelFromId);
}
