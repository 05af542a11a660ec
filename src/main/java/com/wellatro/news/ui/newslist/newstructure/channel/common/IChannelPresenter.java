/*
 * Sets the contract between a channel's news-list presenter and its view, built on the generic
 * refresh-and-page presenter for Card items. The presenter exposes channel data and takes its
 * adapter and list view, plus entry points for the different triggers that refresh or load more.
 * The nested view interface adds an active check, the no-more-data footer text and a
 * pull-to-refresh switch. Both sides accept a listener that is given an updated Channel.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import android.content.Context;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.IRefreshPageView;

public interface IChannelPresenter extends IRefreshPagePresenter<Card> {

    ChannelData getChannelData();

    void setNewsAdapter(INewsAdapter adapter);

    void setNewsListView(INewsListV2 listView);

    void reportViewedIdsInNewsList();

    void onAutoLoadMore();

    boolean allowPullToRefresh();

    void quitAppRefresh();

    void timerRefresh();

    void newUserMergeRefresh();

    void firstTimeVisibleToUser();

    void sendRequestWhenReFetch();

    int getOnlinePage();

    int getOnlineActionSrc();

    boolean clickReadHistoryDialogRefresh();

    /**
     * Registers the callback that receives Channel updates; the view interface declares the same
     * setter.
     */
    void setOnChannelInfoUpdateListener(IChannelPresenter.OnChannelInfoUpdateListener listener);

    interface IChannelView extends IPresenter.IView, IRefreshPageView {

        boolean isActive();

        void setFooterNoMoreDataResId(int labelRec);

        void setAllowPullToRefresh(boolean allowPullToRefresh);

        void setOnChannelInfoUpdateListener(IChannelPresenter.OnChannelInfoUpdateListener listener);

        @Override
        Context context();

        IChannelPresenter presenter();

    }

    // Callback for channel info updates
    interface OnChannelInfoUpdateListener {
        void onUpdate(Channel channel);
    }

}
