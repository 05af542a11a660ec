/*
 * Bridges DiscoveryFragment and DiscoveryRefreshPresenter. In its constructor it builds one
 * DiscoveryRequest from the channel data and registers itself as the refresh presenter's ready,
 * read-cache and refresh-complete listener. initialize starts a cache read. A cache hit then
 * triggers a silent refresh, and a miss triggers a refresh with loading animation, both with that
 * same request. A non-empty refresh result triggers the first-content report, and the scroll stop
 * callback reports the first scroll. Several lifecycle and refresh callbacks are intentionally
 * empty, so work for them goes elsewhere.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.OpenAppFirstScrollOnlineReport;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class DiscoveryPresenter implements
        IRefreshPagePresenter<Card>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnReadCacheCompleteListener<Card>,
        RefreshPresenter.OnRefreshCompleteListener<Card, DiscoveryResponse>,
        INewsListV2.OnScrollListener {

    private final DiscoveryRefreshPresenter refreshPresenter;

    /**
     * Built once from the constructor's channel data. Every refresh and load-more reuses it, so
     * the channel id cannot change for the life of this presenter.
     */
    private final DiscoveryRequest request;
    /**
     * Stays null until the fragment calls setView, and getLifecycleOwner returns it as is.
     */
    private DiscoveryFragment view;
    private ChannelData channelData;

    @Inject
    public DiscoveryPresenter(DiscoveryRefreshPresenter refreshPresenter, ChannelData channelData) {
        this.refreshPresenter = refreshPresenter;
        this.request = DiscoveryRequest.fromChannelData(channelData);
        // Registration happens here, so the callbacks below can fire as soon as the refresh
        // presenter runs. They do not wait for setView.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnReadCacheCompleteListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.channelData = channelData;
    }

    public void setView(DiscoveryFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        this.refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // Only asks for the cache. The network request follows from onReadCacheSuccess or
        // onReadCacheFail, so every call to initialize ends in one refresh.
        refreshPresenter.loadCacheData(new ReadCacheRequest());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void clickRefresh() {

    }

    /**
     * 用来做第一次进入refresh处理，带动画刷新
     */
    public void sendRequestWithLoadingAnimation() {
        // The field is final and set in the constructor, so this check matters only if a null was
        // injected.
        if (refreshPresenter != null) {
            refreshPresenter.refreshWithLoadingAnimation(this.request);
        }
    }

    /**
     * 第一次进入后二次请求处理，不带动画刷新
     */
    public void sendRequestWhenReFetch() {
        if (refreshPresenter != null) {
            refreshPresenter.refreshDataWithRequest(this.request);
        }
    }

    @Override
    public void onLoadMore() {
        // Reachable even though the fragment disables load more, and it uses the same request as a
        // refresh.
        refreshPresenter.loadMoreDataWithRequest(this.request);
    }

    @Override
    public void onRefreshSuccess(DiscoveryResponse response) {
        // Reports only when at least one card arrived. For example, a response of 3 cards reports,
        // and 0 cards does not. itemList must be non-null.
        if (!response.itemList.isEmpty()) {
            ReportGuestFirstEnterOnlineUtils.reportFirstShowContent(4);
        }
    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
        // Cached cards are already on screen, so the follow-up refresh runs without the loading
        // animation.
        sendRequestWhenReFetch();
    }

    @Override
    public void onReadCacheFail(Throwable e) {
        // Nothing is shown when the cache read fails, so the refresh runs with the animation
        // instead.
        sendRequestWithLoadingAnimation();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The fragment is the lifecycle owner. Before setView this returns null.
        return this.view;
    }

    @Override
    public void onScroll(INewsListV2 list, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(INewsListV2 list, int scrollState) {
        //首页第一次滑动报点统计
        if (scrollState == 0) {
            Channel channel = channelData.channel;
            if (channel != null) {
                OpenAppFirstScrollOnlineReport.reportScrollFinish(
                        channel.id, channel.fromId, 4);
            }
        }
    }
}
