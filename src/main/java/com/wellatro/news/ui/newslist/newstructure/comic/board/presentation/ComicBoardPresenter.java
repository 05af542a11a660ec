/*
 * Turns the refresh framework's page events into ComicBoardRequest calls on
 * ComicBoardRefreshPresenter. One request object, built from the injected rank list id, is reused
 * for every call. getRequest sets its page before each call: initialize, click refresh, refetch
 * and pull refresh reset it, and load more advances it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardPresenter implements IRefreshPagePresenter<ComicComplexListAlbum>, RefreshPresenter.OnReadyToFetchDataListener {

    private ComicBoardRequest request;

    private ComicBoardRefreshPresenter refreshPresenter;

    private ComicBoardFragment view;

    @Inject
    public ComicBoardPresenter(ComicBoardRefreshPresenter refreshPresenter, String rankListId) {
        this.refreshPresenter = refreshPresenter;
        this.request = new ComicBoardRequest(rankListId, 1);
        // Registers this presenter as the refresh presenter's ready-to-fetch listener, so the
        // refresh presenter can call back into it.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(ComicBoardFragment viewb) {
        view = viewb;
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
    public void bindRefreshViewToPresenter(RefreshView<ComicComplexListAlbum> refreshView) {
        // The refresh view is passed on to the inner presenter and not kept here.
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(getRequest(true));
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(getRequest(false));
    }

    /**
     * Changes the shared request and returns it. Example: initialize sets page 1, two load-more
     * calls raise it to 2 and then 3, and a refresh sets it back to 1. The page is raised before
     * the request is sent, and no upper bound is applied here.
     */
    private ComicBoardRequest getRequest(boolean isRefresh) {
        if (isRefresh) {
            request.page = 1;
        } else {
            request.page++;
        }
        return request;
    }
}
