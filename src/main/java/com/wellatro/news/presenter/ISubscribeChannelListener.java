/*
 * Contract for channel-subscription actions on a BaseVideoLiveCard: checking subscription state by
 * id, subscribing, and opening the author's page.
 */
package com.wellatro.news.presenter;

import android.content.Context;

import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;

public interface ISubscribeChannelListener {
    /**
     * 处理订阅号和对应的状态
     *
     * @param wemediaId
     */
    boolean queryUserChannelSubscribedByFromId(String wemediaId);

    /**
     * 点击按钮的动作
     *
     * @param newsCard
     */
    void subScribeChannel(BaseVideoLiveCard newsCard, ListenerCallbackInterface listenerCallbackInterface);

    /**
     * 点击订阅号区域，启动作者号主页
     *
     * @param newsCard
     */
    void launchAuthorInfo(Context context, BaseVideoLiveCard newsCard);

}
