/*
 * Drives the favorite-comics page: loading, refreshing and paging the list, edit-mode selection
 * and deletion, and keeping rows in step with reading progress. List loading goes through the
 * injected ComicFavoriteRefreshPresenter, which always receives the same ComicFavoriteRequest and
 * reports through the listeners registered in the constructor. setView must come before any path
 * that touches view. bindRefreshViewToPresenter must come before a NullDataException failure
 * reaches refreshView. create registers with EventBus and destroy unregisters, so the two must be
 * paired. Edit mode is switched off when a refresh, load-more or delete starts, and back on after
 * successful loads.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.event.SetChapterCurrentReadingEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.event.ComicFavoriteChangeEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.BaseComicManagerPresenter;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class ComicFavoritePresenter extends BaseComicManagerPresenter<ComicFavoriteWithHistoryBean>
        implements IRefreshPagePresenter<ComicFavoriteWithHistoryBean>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<ComicFavoriteWithHistoryBean, ComicFavoriteResponse>,
        RefreshPresenter.OnDataUpdateCompleteListener<ComicFavoriteWithHistoryBean>,
        RefreshPresenter.OnGetListCompleteListener<ComicFavoriteWithHistoryBean, ComicFavoriteResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<ComicFavoriteWithHistoryBean, ComicFavoriteResponse> {

    /*
     * =================================================================================================================
     * interactors
     * =================================================================================================================
     */
    @Inject
    public DeleteComicFavoritesUseCase deleteComicFavoriteUseCase;
    /**
     * Used only by selectAll and deselectAll, which fetch the list directly instead of through
     * refreshPresenter.
     */
    @Inject
    public ComicFavoriteGetListUseCase comicFavoriteGetListUseCase;
    /**
     * Runs once for each SetChapterCurrentReadingEvent received in onReadingHistoryChangeEvent.
     */
    @Inject
    public UpdateFavoriteReadingHistoryUseCase updateFavoriteReadingHistoryUseCase;

    /*
     * =================================================================================================================
     * members
     * =================================================================================================================
     */
    private ComicFavoriteRequest request;
    /**
     * Owns the list state. Every load, refresh, load-more and reload in this class goes through
     * it.
     */
    private ComicFavoriteRefreshPresenter refreshPresenter;
    /**
     * Null until setView; delete, setInEditMode, onSelectedListUpdate and the empty-result
     * branches all dereference it.
     */
    private ComicFavoriteFragment view;
    /**
     * Null until bindRefreshViewToPresenter; read only in the NullDataException branches of
     * onRefreshFail and onGetListFail.
     */
    private RefreshView<ComicFavoriteWithHistoryBean> refreshView;

    /*
     * =================================================================================================================
     * constructor
     * =================================================================================================================
     */
    @Inject
    public ComicFavoritePresenter(ComicFavoriteRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // One request object is created here and reused for the initial load, refresh, load-more,
        // re-fetch, select-all, deselect-all and event-driven reloads. No shown code replaces it.
        request = new ComicFavoriteRequest();
        // Registers this presenter with refreshPresenter for the ready-to-fetch, refresh-complete
        // and load-more-complete callbacks.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
    }

    /*
     * =================================================================================================================
     * API
     * =================================================================================================================
     */
    public void setView(ComicFavoriteFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<ComicFavoriteWithHistoryBean> refreshView) {
        // The same RefreshView is passed to refreshPresenter for rendering and kept here for
        // showing retry on an empty result.
        refreshPresenter.setView(refreshView);
        this.refreshView = refreshView;
    }

    @Override
    public void initialize() {
        // The first load shows the loading animation. sendRequestWhenReFetch, reached from the
        // fragment's empty-view click, repeats exactly this call.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    /*
     * =================================================================================================================
     * callbacks
     * =================================================================================================================
     */
    @Override
    public void onRefresh() {
        // Edit mode is disabled while the list reloads. onRefreshSuccess turns it back on;
        // onRefreshFail leaves it off.
        requestEditModeEnabled(false);
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        // Edit mode is disabled during paging. Both onLoadMoreSuccess and onLoadMoreFail re-enable
        // it.
        requestEditModeEnabled(false);
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public void create() {
        // Must be paired with destroy. EventBus throws if the same subscriber registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment given to setView, or null before that call.
        return view;
    }

    private List<ComicFavoriteBean> toComicFavoriteList() {
        List<ComicFavoriteBean> comicFavoriteBeanList = new ArrayList<>();
        // mSelectedList comes from BaseComicManagerPresenter. Each selected row is unwrapped to
        // its ComicFavoriteBean in the list's iteration order.
        for (ComicFavoriteWithHistoryBean favorite : mSelectedList) {
            comicFavoriteBeanList.add(favorite.getComicFavoriteBean());
        }
        return comicFavoriteBeanList;
    }

    @Override
    public void delete() {
        // The left button only dismisses the dialog. The right button dismisses it and then
        // deletes the current selection.
        SimpleDialog.SimpleListener listener = new SimpleDialog.SimpleListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                dialog.dismiss();

                doDelete();
            }
        };
        Context context = view.getContext();
        // The confirmation dialog is only shown for a live activity
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                .setMessage(ResourceUtil.getString(2131886414))
                .setLeftBtnStr(ResourceUtil.getString(2131886315))
                .setRightBtnStr(ResourceUtil.getString(2131886538))
                .setSimpleListener(listener)
                .createDialog(context);
        // When createDialog returns null, nothing is shown and no deletion can happen.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void doDelete() {
        // Copies the selection into a new list before edit mode is turned off, so later changes to
        // mSelectedList do not alter the delete request.
        List<ComicFavoriteBean> deleteList = toComicFavoriteList();

        requestEditModeEnabled(false);

        deleteComicFavoriteUseCase.execute(new DeleteComicFavoritesRequest(deleteList), new DefaultDisposableObserver<DislikeNewsBean>() {
            @Override
            public void onNext(DislikeNewsBean dislikeNewsBean) {
                // After a successful delete, the list reloads without the pull animation. Edit
                // mode returns if that refresh reports success through onRefreshSuccess.
                refreshPresenter.refreshWithoutPullAnimation(request);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, edit mode is re-enabled and the list is not reloaded, so the rows
                // stay as they were.
                requestEditModeEnabled(true);
            }
        });
    }

    @Override
    public void deselectAll() {
        // The selection is rebuilt from a fresh fetch of the favorites, not from the adapter's
        // rows. The whole itemList goes to updateSelectedList with false here and with true in
        // selectAll.
        comicFavoriteGetListUseCase.execute(request, new DefaultDisposableObserver<ComicFavoriteResponse>() {
            @Override
            public void onNext(ComicFavoriteResponse comicFavoriteResponse) {
                updateSelectedList(comicFavoriteResponse.itemList, false);
            }
        });
    }

    @Override
    public void selectAll() {
        comicFavoriteGetListUseCase.execute(request, new DefaultDisposableObserver<ComicFavoriteResponse>() {
            @Override
            public void onNext(ComicFavoriteResponse comicFavoriteResponse) {
                updateSelectedList(comicFavoriteResponse.itemList, true);
            }
        });
    }

    @Override
    public void setInEditMode(boolean inEditMode) {
        super.setInEditMode(inEditMode);
        // Tells the fragment to toggle its refresh gestures for the new mode, then redraws every
        // row.
        view.setEditMode(inEditMode);
        view.notifyChangeEditMode();
    }

    @Override
    public void onSelectedListUpdate() {
        super.onSelectedListUpdate();
        // After the base update, select-all is reported only when the selection count equals the
        // adapter's item count; for example, 5 selected of 5 rows gives true.
        mManageView.setIsSelectAll(view.isListAllSelected(mSelectedList.size()));
        view.notifyChangeEditMode();
    }

    @Override
    public void onRefreshSuccess(ComicFavoriteResponse result) {
        // Each success callback re-enables edit mode. Among the failures, only onRefreshFail and
        // onGetListFail leave it disabled; load-more and update failures re-enable it.
        requestEditModeEnabled(true);
    }

    @Override
    public void onRefreshFail(Throwable error) {
        requestEditModeEnabled(false);
        // Only an empty result (NullDataException) clears the adapter and replaces the content
        // with the retry view. Other errors keep the current rows on screen with edit mode off.
        if (error instanceof NullDataException) {
            view.adapter.resetList(Collections.<ComicFavoriteWithHistoryBean>emptyList(), false);
            refreshView.showRetry(error);
            refreshView.hideContentView();
        }
    }

    @Override
    public void onLoadMoreSuccess(ComicFavoriteResponse result) {
        requestEditModeEnabled(true);
    }

    @Override
    public void onLoadMoreFail(Throwable error) {
        requestEditModeEnabled(true);
    }

    @Override
    public void onUpdateSuccess(UpdateResponse<ComicFavoriteWithHistoryBean> result) {
        requestEditModeEnabled(true);
    }

    @Override
    public void onUpdateFail(Throwable error) {
        requestEditModeEnabled(true);
    }

    @Override
    public void onGetListSuccess(ComicFavoriteResponse result) {
        requestEditModeEnabled(true);
    }

    @Override
    public void onGetListFail(Throwable error) {
        requestEditModeEnabled(false);
        // Same empty-result handling as onRefreshFail: clear the rows, show retry, hide content.
        if (error instanceof NullDataException) {
            view.adapter.resetList(Collections.<ComicFavoriteWithHistoryBean>emptyList(), false);
            refreshView.showRetry(error);
            refreshView.hideContentView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComicFavoriteChangeEvent event) {
        // Any favorite change event reloads the whole list without the pull animation. The event's
        // contents are not read.
        refreshPresenter.refreshWithoutPullAnimation(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadingHistoryChangeEvent(SetChapterCurrentReadingEvent event) {
        // Passes the comic or album id and the chapter from the event. The list is fetched again
        // through getListData only when the response reports an update, so unchanged history
        // causes no reload.
        updateFavoriteReadingHistoryUseCase.execute(new UpdateFavoriteReadingHistoryRequest(event.comicDocOrAlbumId, event.chapter), new DefaultDisposableObserver<UpdateFavoriteReadingHistoryResponse>() {
            @Override
            public void onNext(UpdateFavoriteReadingHistoryResponse updateFavoriteReadingHistoryResponse) {
                if (updateFavoriteReadingHistoryResponse.hasUpdated()) {
                    refreshPresenter.getListData(request);
                }
            }
        });
    }
}
