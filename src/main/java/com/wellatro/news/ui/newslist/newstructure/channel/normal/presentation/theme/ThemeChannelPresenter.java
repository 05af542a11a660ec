/*
 * Presents a theme channel by reusing the normal channel presenter with three changes. After a
 * successful refresh it forwards the response's channelInfo to an optional listener, a cache read
 * is replaced by a network request, and it reports its own page and action source values. The
 * fragment sets the listener right after injection, and the listener is read only in
 * onRefreshSuccess.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class ThemeChannelPresenter extends BaseNormalChannelPresenter implements IThemeChannelPresenter {
    private IThemeChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;

    @Inject
    public ThemeChannelPresenter(ChannelData channelData,
                                 ChannelBookStateChangeUseCase bookStateChangeUseCase,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                 NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                 NormalRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Registers the view through the base class's setBaseChannelView, narrowed to the theme view
     * type.
     */
    public void setView(IThemeChannelView view) {
        super.setBaseChannelView(view);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        // The base handling finishes before the listener is told about channelInfo; with no
        // listener set, only the base handling happens.
        super.onRefreshSuccess(response);
        if (onChannelInfoUpdateListener != null) {
            onChannelInfoUpdateListener.onUpdate(response.channelInfo);
        }
    }

    @Override
    public void setOnChannelInfoUpdateListener(IThemeChannelPresenter.OnChannelInfoUpdateListener listener) {
        this.onChannelInfoUpdateListener = listener;
    }

    /**
     * Delegates to sendRequestWhenPullRefresh, the same path a pull-to-refresh request takes.
     */
    @Override
    public void sendRequestWhenReadCache() {
        // request fresh data instead of reading the cache
        sendRequestWhenPullRefresh();
    }

    @Override
    public int getOnlineActionSrc() {
        // Returns 7 when the channel data carries a pushMeta and 4 when pushMeta is null.
        return channelData.pushMeta == null ? 4 : 7;
    }

    @Override
    public int getOnlinePage() {
        // Fixed at 11; the fragment passes this value to StayReportElement.newBuilder.
        return 11;
    }
}
