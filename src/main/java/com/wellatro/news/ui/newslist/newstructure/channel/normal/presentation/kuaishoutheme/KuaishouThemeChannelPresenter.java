/*
 * Theme-channel presenter that keeps the KuaiShou upload and force-scroll handling but rebuilds
 * every refresh request. Each request is tagged "theme_profile" and carries a refresh type: 1 for
 * pull, click, refetch, load-more and cache read, 0 for timer, and 2 for quit-app. None of these
 * overrides call super, so the parent's clearing of finished upload tasks does not run here. Each
 * successful refresh also forwards the response's channel info to an optional listener.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.IThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class KuaishouThemeChannelPresenter extends KuaiShouChannelPresenter implements IThemeChannelPresenter {
    private IThemeChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;

    @Inject
    public KuaishouThemeChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                         IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                         NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse channelResponse) {
        // Base refresh handling runs before the listener sees the channel info.
        super.onRefreshSuccess(channelResponse);
        // The listener stays null until the fragment passes one in, so the update is skipped until
        // then.
        if (onChannelInfoUpdateListener != null) {
            onChannelInfoUpdateListener.onUpdate(channelResponse.channelInfo);
        }
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void setOnChannelInfoUpdateListener(IThemeChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener) {
        this.onChannelInfoUpdateListener = onChannelInfoUpdateListener;
    }

    @Override
    public void sendRequestWhenReadCache() {
        // Reading the cache is handled as a pull refresh, so it sends a request with refresh type
        // 1.
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(1));
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(1));
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(0));
    }

    @Override
    public void sendRequestWhenQuitApp() {
        refreshPresenter.refreshDataWithRequest(createRequest(2));
    }

    @Override
    public void sendRequestWhenReFetch() {
        // Same refresh type as a pull refresh, but sent through the path that shows a loading
        // animation.
        refreshPresenter.refreshWithLoadingAnimation(createRequest(1));
    }

    @Override
    public void sendRequestWhenLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(createRequest(1));
    }

    private NormalChannelRequest createRequest(int refreshType) {
        // Example: createRequest(0) yields a request for this channel with theme type
        // "theme_profile" and refresh type 0.
        return NormalChannelRequest.newBuilder(channelData)
                .themeType("theme_profile")
                .refreshType(refreshType)
                .build();
    }
}
