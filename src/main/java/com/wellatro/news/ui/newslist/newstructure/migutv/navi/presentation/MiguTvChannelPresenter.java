/*
 * Serves as the fragment's page and channel presenter, while the category list itself reaches the
 * fragment through EventBus rather than through this class. It holds the channel data, passes the
 * refresh view on to MiguTvChannelRefreshPresenter, clears the fragment's list when a refresh
 * fails, and supplies the page values the fragment uses to build its stay report. setView must
 * come before getOnlinePage, which reads the view's context.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class MiguTvChannelPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnRefreshCompleteListener<Card, MiguChannelRefreshResponse>,
        IChannelPresenter {

    public INewsListV2 newsListView;
    public INewsAdapter newsAdapter;
    public ChannelData channelData;
    /**
     * Set by setView; getLifecycleOwner returns null and getOnlinePage throws until it is set.
     */
    private MiguTvChannelFragment view;

    private OnChannelInfoUpdateListener onChannelInfoUpdateListener;

    /**
     * Default page kept when the injected value is 0.
     */
    private int onlinePage = 54;
    private final MiguTvChannelRefreshPresenter refreshPresenter;

    @Inject
    public MiguTvChannelPresenter(ChannelData channelData, MiguTvChannelRefreshPresenter refreshPresenter, int onlinePage) {
        this.channelData = channelData;
        this.refreshPresenter = refreshPresenter;
        // Example: onlinePage 3 replaces the default; 0, as from a bundle without ONLINE_PAGE,
        // keeps it.
        if(onlinePage != 0) {
            this.onlinePage = onlinePage;
        }
        // Registers this object so the inner presenter's success and failure reach
        // onRefreshSuccess and onRefreshFail.
        refreshPresenter.addOnRefreshCompleteListener(this);
    }

    public void setView(MiguTvChannelFragment view) {
        this.view = view;
    }

    /**
     * The refresh view is not kept here; it goes straight to the inner presenter.
     */
    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        this.refreshPresenter.setView(refreshView);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.view;
    }

    @Override
    public void onRefreshSuccess(MiguChannelRefreshResponse response) {

    }

    /**
     * The null check covers a failure that arrives before setView.
     */
    @Override
    public void onRefreshFail(Throwable error) {
        if (this.view != null) {
            view.clearData();
        }
    }

    public void reportViewedIdsInNewsList() {

    }

    @Override
    public void timerRefresh() {

    }

    @Override
    public void newUserMergeRefresh() {

    }

    @Override
    public void quitAppRefresh() {

    }

    @Override
    public void clickRefresh() {

    }

    public void refreshData() {

    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView ;
    }

    @Override
    public void setNewsAdapter(INewsAdapter newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    @Override
    public void updateData() {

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
    public void destroy() {

    }

    @Override
    public ChannelData getChannelData() {
        return channelData;
    }

    @Override
    public void setOnChannelInfoUpdateListener(OnChannelInfoUpdateListener onChannelInfoUpdateListener) {
        this.onChannelInfoUpdateListener  = onChannelInfoUpdateListener;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }


    @Override
    public int getOnlineActionSrc() {
        return 4;
    }

    /**
     * Example: inside NavibarHomeActivity the injected or default page is returned; under any
     * other host it is 7, whatever was injected.
     */
    @Override
    public int getOnlinePage() {
        if(view.context() instanceof NavibarHomeActivity){
            return onlinePage;
        }
        return 7;
    }

    public boolean clickReadHistoryDialogRefresh() {
        return true;
    }

    public void onAutoLoadMore() {

    }

    @Override
    public void sendRequestWhenReFetch() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void firstTimeVisibleToUser() {

    }
}
