package com.wellatro.news.ui.yidianhao.recommend;

import android.content.Context;

import com.wellatro.news.data.Channel;

/**
 * The actions of one recommended self-media account in a list: open its profile, follow or
 * unfollow it, ask for its follow state, and give the channel to show for it.
 */
public interface IRecommendWeMediaItemActionHelper<T> {
    void launchProfile(Context context, T wemediaInfo);

    void subscribe(T wemediaInfo);

    void unSubscribe(T wemediaInfo);

    void requestFollowState(T wemediaInfo);

    Channel getWemediaChannel(T wemediaInfo);
}
