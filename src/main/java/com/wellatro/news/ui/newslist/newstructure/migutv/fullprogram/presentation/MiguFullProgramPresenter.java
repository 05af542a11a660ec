/*
 * Runs the refresh list for one program listing by delegating to MiguFullProgramRefreshPresenter.
 * It uses a single request, built once from the channel data, category id and programListTime.
 * initialize, onRefresh and clickRefresh all send that request; onLoadMore passes it to
 * loadMoreDataWithRequest, and updateData calls getListData with null. The constructor registers
 * this object as both the ready-to-fetch listener and a refresh-complete listener. setView has to
 * come before any successful refresh, because success hands the items to the fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class MiguFullProgramPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnRefreshCompleteListener<Card, MiguFullProgramResponse>, RefreshPresenter.OnReadyToFetchDataListener {

    private final MiguFullProgramRefreshPresenter refreshPresenter;
    private final MiguFullProgramRequest request;

    private ChannelData channelData;
    private MiguFullProgramListFragment view;

    @Inject
    public MiguFullProgramPresenter(MiguFullProgramRefreshPresenter refreshPresenter,
                                    ChannelData channelData,
                                    MiguFullProgramData miguFullProgramData) {
        this.refreshPresenter = refreshPresenter;
        // The request is built only here, so later changes to miguFullProgramData have no effect
        // on what is fetched.
        this.request = MiguFullProgramRequest.newBuilder(channelData)
                .categoryId(miguFullProgramData.categoryId)
                .tvChannelTime(miguFullProgramData.programListTime)
                .build();
        // Callbacks can reach this object from the moment it is registered. onRefreshSuccess
        // dereferences view, so setView must have been called by then.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.channelData = channelData;
    }

    public void setView(MiguFullProgramListFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void updateData() {
        // getListData receives null rather than the stored request; RefreshPresenter decides how
        // null is handled.
        refreshPresenter.getListData(null);
    }

    @Override
    public void clickRefresh() {
        // The same request as initialize, but sent through the loading-animation path that the
        // empty-view tap uses.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(request);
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
        // Returns null until setView has been called.
        return view;
    }

    @Override
    public void onRefreshSuccess(MiguFullProgramResponse response) {
        // The response's itemList goes to the fragment unchanged, and the fragment forwards it to
        // its host activity.
        view.onRefreshComplete(response.itemList);
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    @Override
    public void onLoadMore() {
        // Load-more reuses the fixed request and leaves any paging state to RefreshPresenter.
        refreshPresenter.loadMoreDataWithRequest(request);
    }
}
