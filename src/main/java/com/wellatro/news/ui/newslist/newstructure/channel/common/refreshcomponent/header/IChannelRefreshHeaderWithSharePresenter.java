/*
 * Contract between a colorful channel refresh header and its presenter, adding a share click. The
 * view side supplies the frame arrays and receives the channel to share.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.res.TypedArray;

import com.wellatro.news.data.Channel;
import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;

public interface IChannelRefreshHeaderWithSharePresenter extends IColorfulRefreshHeaderPresenter<IChannelRefreshHeaderWithSharePresenter.IChannelHeaderWithShareView> {

    void clickShare();

    public interface IChannelHeaderWithShareView extends IColorfulRefreshHeaderView {
        TypedArray getLoadingDrawables();

        TypedArray getPullingDrawables();

        /**
         * Called by the presenter's clickShare with the model's channel.
         */
        void onShareClick(Channel channel);
    }
}
