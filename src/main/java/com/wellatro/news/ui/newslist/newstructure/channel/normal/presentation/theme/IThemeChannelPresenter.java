package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.INormalChannelPresenter;

/**
 * Presenter of a theme channel: a normal channel presenter that hands the channel info of each
 * refresh to a listener.
 */
public interface IThemeChannelPresenter extends INormalChannelPresenter {

    void setOnChannelInfoUpdateListener(OnChannelInfoUpdateListener listener);

    interface IThemeChannelView extends INormalChannelPresenter.INormalChannelView {
        void setOnChannelInfoUpdateListener(OnChannelInfoUpdateListener listener);
    }

    interface OnChannelInfoUpdateListener {
        void onUpdate(FetchNewsListResponse.ChannelInfo channelInfo);
    }
}
