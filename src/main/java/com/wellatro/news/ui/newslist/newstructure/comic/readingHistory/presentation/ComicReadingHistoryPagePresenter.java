/*
 * Drives the reading-history page. List loading goes through the injected refresh presenter, which
 * calls back into this class as its ready, refresh and get-list listener, while selection and
 * deletion run the two use cases directly. One RefreshRequest is reused for every load. Editing is
 * allowed after a successful refresh or a non-empty list, and it is disallowed on failures, on an
 * empty list and when a delete starts. setView must be called before any edit-mode or selection
 * change.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.BaseComicManagerPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicHistoryResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumReadingHistoryRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class ComicReadingHistoryPagePresenter extends BaseComicManagerPresenter<ComicReadingHistory> implements
        IRefreshPagePresenter<ComicReadingHistory>,
        RefreshPresenter.OnReadyToFetchDataListener, RefreshPresenter.OnRefreshCompleteListener,
        RefreshPresenter.OnGetListCompleteListener<ComicReadingHistory, ComicHistoryResponse> {
    private ComicReadingHistoryRefreshPresenter refreshPresenter;
    /**
     * Set by setView and null until then, so getLifecycleOwner, setInEditMode and
     * onSelectedListUpdate all need setView to have run first.
     */
    private ComicReadingHistoryFragment view;

    @Inject
    public DeleteAlbumHistoryUseCase deleteAlbumHistoryUseCase;
    @Inject
    public ComicReadingGetListUseCase comicReadingGetListUseCase;

    /**
     * One request object shared by every fetch, re-fetch, select and delete reload in this class.
     */
    private RefreshRequest refreshRequest = new RefreshRequest();
    /**
     * selectAll and deselectAll set this at once, and onSelectedListUpdate then recomputes it from
     * the selected count.
     */
    private boolean isSelectAll;
    /**
     * Kept so that an empty list result can switch the list to its retry state.
     */
    private RefreshView<ComicReadingHistory> refreshView;

    @Inject
    public ComicReadingHistoryPagePresenter(ComicReadingHistoryRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // The presenter registers itself here so that it receives every refresh and list result
        // from the start.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnGetListCompleteListener(this);
    }

    public void setView(ComicReadingHistoryFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<ComicReadingHistory> refreshView) {
        refreshPresenter.setView(refreshView);
        this.refreshView = refreshView;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(refreshRequest);
    }

    @Override
    public void onLoadMore() {

    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(refreshRequest);
    }

    @Override
    public void clickRefresh() {

    }

    public void fetchData(){
        refreshPresenter.refreshDataWithRequest(refreshRequest);
    }
    @Override
    public void delete() {
        // Deletes the items in the inherited mSelectedList. Editing is turned off as the request
        // starts, and when it completes the list is read again with the shared request instead of
        // running a full refresh.
        deleteAlbumHistoryUseCase.execute(new DeleteAlbumReadingHistoryRequest(mSelectedList), new DefaultDisposableObserver<Void>() {
            @Override
            public void onStart() {
                requestEditModeEnabled(false);
            }

            @Override
            public void onComplete() {
                refreshPresenter.getListData(refreshRequest);
            }
        });
    }

    @Override
    public void deselectAll() {
        isSelectAll = false;
        // Re-reads the list through the use case rather than using the adapter's rows, then marks
        // every returned item as not selected.
        comicReadingGetListUseCase.execute(refreshRequest, new DefaultDisposableObserver<ComicHistoryResponse>() {
            @Override
            public void onNext(ComicHistoryResponse holoResponse) {
                updateSelectedList(holoResponse.itemList, false);
            }
        });
    }

    @Override
    public void selectAll() {
        isSelectAll = true;
        // Works like deselectAll but marks every returned item as selected, and isSelectAll is
        // already true before the result arrives.
        comicReadingGetListUseCase.execute(refreshRequest, new DefaultDisposableObserver<ComicHistoryResponse>() {
            @Override
            public void onNext(ComicHistoryResponse holoResponse) {
                updateSelectedList(holoResponse.itemList, true);
            }

        });
    }

    @Override
    public void setInEditMode(boolean isInEditMode) {
        // Rebinding every row afterwards lets each row read edit mode again through its action
        // helper.
        super.setInEditMode(isInEditMode);
        view.notifyChangeEditMode();
    }

    @Override
    public void onSelectedListUpdate() {
        super.onSelectedListUpdate();
        // With 5 rows, 5 selected sets this to true and 4 selected sets it to false. The base
        // class's managing view is then told, and the rows rebind.
        isSelectAll = view.isListAllSelected(mSelectedList.size());
        mManageView.setIsSelectAll(isSelectAll);
        view.notifyChangeEditMode();
    }


    private void resetEditMode() {
        setInEditMode(false);
    }

    /**
     * refresh interface
     */
    @Override
    public void onRefreshSuccess(RefreshResponse refreshResponse) {
        // Edit mode is switched off first and then allowed again, so a refreshed list starts
        // outside edit mode but can still be edited.
        resetEditMode();
        requestEditModeEnabled(true);
    }

    @Override
    public void onRefreshFail(Throwable e) {
        requestEditModeEnabled(false);
    }

    @Override
    public void onGetListSuccess(ComicHistoryResponse dataList) {
        // An empty result disables editing and replaces the content with the retry view, even
        // though the request itself succeeded.
        if (dataList.itemList.isEmpty()) {
            requestEditModeEnabled(false);
            refreshView.showRetry(null);
            refreshView.hideContentView();
        } else {
            requestEditModeEnabled(true);
        }
    }

    @Override
    public void onGetListFail(Throwable e) {
        requestEditModeEnabled(false);
    }
}
