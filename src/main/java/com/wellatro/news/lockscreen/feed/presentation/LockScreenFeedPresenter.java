/*
 * Thin page presenter for the lock-screen feed. initialize and onLoadMore both build a
 * PopularChannelRequest marked as coming from the lock screen and pass it to
 * LockScreenFeedRefreshPresenter. That presenter's view is bound through
 * bindRefreshViewToPresenter. The fragment given to setView serves as the lifecycle owner.
 * channelData is assigned after construction, so createRequest must not run from the constructor.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class LockScreenFeedPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener {

    /**
     * Set by field injection after the constructor runs; it is null until then.
     */
    @Inject
    public ChannelData channelData;
    private LockScreenFeedRefreshPresenter refreshPresenter;
    private LockScreenFeedFragment view;

    @Inject
    public LockScreenFeedPresenter(LockScreenFeedRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
    }

    public void setView(LockScreenFeedFragment feedFragment) {
        this.view = feedFragment;
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void create() {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns null until setView has been called.
        return view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void initialize() {
        // Requests the first page.
        refreshPresenter.refreshDataWithRequest(createRequest());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void onLoadMore() {
        // Builds the same request as initialize; only the refresh presenter method called is
        // different.
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    public PopularChannelRequest createRequest() {
        return PopularChannelRequest.newBuilder(channelData).fromLockScreen(1).build();
    }

}
