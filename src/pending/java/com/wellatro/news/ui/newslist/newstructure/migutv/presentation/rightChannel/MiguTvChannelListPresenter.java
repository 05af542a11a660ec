/*
 * Page presenter for the right-hand channel list. It registers itself as both the refresh and the
 * load-more listener of a MiguTvChannelListRefreshPresenter and sends results to a
 * MiguTvChannelListFragment. refreshData, reload and loadMoreData all run the same full refresh
 * with a null request, so no paging state is kept. A success of either kind goes to
 * view.onDataLoaded. A refresh failure clears the channels if a view is attached, and a load-more
 * failure is ignored.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.rightChannel;

import android.arch.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import unnamed.ChannelRequest;
import unnamed.MiguTvChannelListFragment;
import unnamed.ListResult;

public class MiguTvChannelListPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, ListResult<Card>>,
        RefreshPresenter.OnRefreshCompleteListener<Card, ListResult<Card>> {

    private MiguTvChannelListFragment view;
    private final MiguTvChannelListRefreshPresenter refreshPresenter;

    public MiguTvChannelListPresenter(MiguTvChannelListRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        refreshPresenter.setOnRefreshCompleteListener((RefreshPresenter.OnRefreshCompleteListener) this);
        refreshPresenter.setOnLoadMoreCompleteListener((RefreshPresenter.OnLoadMoreCompleteListener) this);
    }

    public void setView(MiguTvChannelListFragment view) {
        this.view = view;
    }

    @Override
    public void setRefreshView(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void refreshData() {
        // The request is null; the cast fixes the argument's static type for overload resolution.
        refreshPresenter.refresh((ChannelRequest) null);
    }

    @Override
    public void loadMoreData() {
        // Load-more does not ask for a further page; it reruns the same full refresh as
        // refreshData.
        reload();
    }

    @Override
    public void updateData() {
    }

    public void reload() {
        refreshPresenter.refresh((ChannelRequest) null);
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
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void onRefreshSuccess(ListResult<Card> data) {
        // setView must have run already, since the view is used here without a null check.
        view.onDataLoaded(data);
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        if (view != null) {
            view.clearChannels();
        }
    }

    @Override
    public void onLoadMoreSuccess(ListResult<Card> data) {
        // As with a refresh, the result goes straight to the view, which must already be set.
        view.onDataLoaded(data);
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {
        // do nothing
    }

}
