/*
 * Adapts the refresh-page presenter interface onto a MyFollowedItemListRefreshPresenter,
 * forwarding view binding, refresh, load-more and data updates to it. A single EmptyRequest
 * created in the constructor is reused for every refresh and load-more call.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import android.arch.lifecycle.LifecycleOwner;

import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import unnamed.CardItem;
import unnamed.EmptyRequest;
import unnamed.PresenterLifecycleOwner;

public class MyFollowedItemListPresenter implements IRefreshPagePresenter<CardItem> {
    private PresenterLifecycleOwner lifecycleOwner;
    private MyFollowedItemListRefreshPresenter refreshPresenter;
    /**
     * Created once and shared by refresh and loadMore, so the two differ only in which
     * refresh-presenter method receives it.
     */
    private EmptyRequest itemList;

    public MyFollowedItemListPresenter(MyFollowedItemListRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        itemList = new EmptyRequest();
    }

    @Override
    public void setView(RefreshView<CardItem> verticalRefreshView) {
        refreshPresenter.setView(verticalRefreshView);
    }

    @Override
    public void loadMore() {
        refreshPresenter.loadMoreWithRequest(itemList);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }


    @Override
    public void clearData() {
    }

    /**
     * Not part of the interface; callers must hold this concrete type to trigger a refresh.
     */
    public void refresh() {
        refreshPresenter.refreshWithRequest(itemList);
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
        return lifecycleOwner;
    }
}
