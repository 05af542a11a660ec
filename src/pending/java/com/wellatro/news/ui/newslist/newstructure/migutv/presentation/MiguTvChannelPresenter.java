/*
 * Page presenter for the channel screen that hands loading to a MiguTvChannelRefreshPresenter and
 * passes its results to a MiguTvChannelFragment. The constructor registers this object as the
 * refresh-complete listener, so a success reaches view.onDataLoaded and a failure clears the
 * fragment's channels. refreshData and updateData both start a quiet refresh with a new, empty
 * ChannelRequest. Load-more and the lifecycle callbacks do nothing. setView has to run before a
 * refresh succeeds, because onRefreshSuccess uses the view without a null check.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation;

import android.arch.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import unnamed.ChannelRequest;
import unnamed.MiguTvChannelFragment;
import unnamed.ListResult;

public class MiguTvChannelPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnRefreshCompleteListener<Card, ListResult<Card>> {

    private final MiguTvChannelRefreshPresenter refreshPresenter;
    private MiguTvChannelFragment view;

    public MiguTvChannelPresenter(MiguTvChannelRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // Registering in the constructor means every refresh started later reports back to this
        // presenter.
        refreshPresenter.setOnRefreshCompleteListener(this);
    }

    public void setView(MiguTvChannelFragment view) {
        this.view = view;
    }

    @Override
    public void setRefreshView(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    private ChannelRequest createEmptyData() {
        return new ChannelRequest();
    }

    @Override
    public void refreshData() {
        refreshPresenter.refreshQuietly(createEmptyData());
    }

    @Override
    public void loadMoreData() {
        // do nothing
    }

    @Override
    public void updateData() {
        refreshPresenter.refreshQuietly(createEmptyData());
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
        // The fragment doubles as lifecycle owner and is null until setView is called.
        return view;
    }

    @Override
    public void onRefreshSuccess(ListResult<Card> data) {
        view.onDataLoaded(data);
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // A failure can arrive while no view is attached, so the view is checked before the
        // channels are cleared.
        if(view != null) {
            view.clearChannels();
        }
    }
}
