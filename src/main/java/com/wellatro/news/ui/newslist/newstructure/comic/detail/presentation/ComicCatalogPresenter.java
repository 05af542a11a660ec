/*
 * Drives the comic chapter catalog: it builds catalog requests from the album docid, the sort
 * order and a target chapter orderNum, and hands them to ComicCatalogRefreshPresenter. It then
 * takes that presenter's get-list, refresh and load-more callbacks to update the album's finished
 * state and update time, and to set which ends of the list can page. The order button is disabled
 * when each request starts and enabled again in every completion callback, success or failure.
 * setView must come before the other calls that touch the fragment; it also registers on the
 * default EventBus, and destroy unregisters. The reading position comes from
 * ComicReadingHistoryPresenter at the first fetch and from SetChapterCurrentReadingEvent after
 * that.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.event.SetChapterCurrentReadingEvent;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class ComicCatalogPresenter implements IRefreshPagePresenter<ComicChapter>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnGetListCompleteListener<ComicChapter, ComicCatalogResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<ComicChapter, ComicCatalogResponse>,
        RefreshPresenter.OnRefreshCompleteListener<ComicChapter, ComicCatalogResponse> {

    /**
     * The shared paging engine. The constructor registers this object as its ready-to-fetch
     * listener, and bindRefreshViewToPresenter adds the three completion listeners.
     */
    private ComicCatalogRefreshPresenter refreshPresenter;
    private ComicCatalogFragment view;
    /**
     * Starts as the injected album and is replaced by any non-null comicAlbum in a response. Its
     * docid keys every request, and its albumId and docid filter incoming events.
     */
    private ComicAlbum album;


    /**
     * Starts false and is flipped only by changeOrder. Every request carries its current value.
     */
    private boolean isAscOrder;
    //当前阅读章节的orderNum
    private int currentReadingOrderNum = -1;
    //强制定位章节的orderNum
    private int forceChapterOrderNum = -1;

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor. initialFetchData and the reading-chapter methods depend on it.
     */
    @Inject
    public ComicReadingHistoryPresenter comicReadingHistoryPresenter;

    @Inject
    public ComicCatalogPresenter(ComicCatalogRefreshPresenter refreshPresenter,
                                 ComicAlbum album,
                                 RefreshData refreshData) {
        this.refreshPresenter = refreshPresenter;
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.album = album;
        // -1 means no forced chapter, which is how createRequestForTotalRefresh reads it.
        this.forceChapterOrderNum = refreshData.comicForceOrderNum;
    }

    public void setView(ComicCatalogFragment view) {
        this.view = view;
        // Registering here means events arrive only once there is a fragment to update. Each
        // registration pairs with the unregister in destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<ComicChapter> view) {
        this.refreshPresenter.setView(view);
        // The ready listener is set again next to the other listeners, so that after binding all
        // four point at this presenter.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnGetListCompleteListener(this);
        this.refreshPresenter.addOnLoadMoreCompleteListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
    }

    @Override
    public void initialize() {
        // Only syncs the order button with isAscOrder. No data is fetched here.
        this.view.setOrder(this.isAscOrder);

    }

    public void initialFetchData() {
        // Must run before the request is built, because createRequestForTotalRefresh falls back to
        // currentReadingOrderNum. It stays at -1 when there is no real history.
        this.currentReadingOrderNum = comicReadingHistoryPresenter.isHasRealHistory() ? comicReadingHistoryPresenter.getCurrentReadingChapter().orderNum : -1;
        refreshPresenter.refreshDataWithRequest(createRequestForTotalRefresh(true));
    }

    @Override
    public void updateData() {
        this.refreshPresenter.updateData();
    }

    /**
     * Full reload with the loading animation. Like the first fetch, it targets the forced chapter,
     * or else the current reading chapter.
     */
    public void sendRequestWhenReFetch() {
        this.view.setOrderBtnEnable(false);
        this.refreshPresenter.refreshWithLoadingAnimation(createRequestForTotalRefresh(true));
    }

    @Override
    public void onRefresh() {
        this.view.setOrderBtnEnable(false);
        // Pull-to-refresh sends the append request, which has no target orderNum. setCategoryData
        // allows the pull only while canAppendMoreAtHead is true, so the pull fetches chapters at
        // the head of the list.
        refreshPresenter.refreshDataWithRequest(createRequestForAppendMore());
    }

    @Override
    public void onLoadMore() {
        this.view.setOrderBtnEnable(false);
        // Same append request as onRefresh, but sent as a load-more. The view allows it only while
        // canAppendMoreAtTail is true.
        refreshPresenter.loadMoreDataWithRequest(createRequestForAppendMore());
    }

    @Override
    public void clickRefresh() {
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pause() {
    }

    @Override
    public void create() {
    }

    @Override
    public void resume() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }


    @Override
    public void onGetListSuccess(ComicCatalogResponse comicCatalogResponse) {
        setAlbumData(comicCatalogResponse);
        setCategoryData(comicCatalogResponse);
        this.view.setOrderBtnEnable(true);
    }

    @Override
    public void onGetListFail(Throwable throwable) {
        // A failed first load turns off paging in both directions, so the user cannot page a list
        // that never loaded.
        this.view.setOrderBtnEnable(true);
        this.view.setAllowLoadMore(false);
        this.view.setAllowPullToRefresh(false);
    }

    @Override
    public void onRefreshSuccess(ComicCatalogResponse comicCatalogResponse) {
        setAlbumData(comicCatalogResponse);
        setCategoryData(comicCatalogResponse);
        this.view.setOrderBtnEnable(true);
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        this.view.setOrderBtnEnable(true);
        this.view.setAllowLoadMore(false);
        this.view.setAllowPullToRefresh(false);
    }

    @Override
    public void onLoadMoreSuccess(ComicCatalogResponse comicCatalogResponse) {
        setAlbumData(comicCatalogResponse);
        setCategoryData(comicCatalogResponse);
        this.view.setOrderBtnEnable(true);
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {
        // Unlike the other failures, the paging flags are left as they were, so the load-more can
        // be tried again.
        this.view.setOrderBtnEnable(true);
    }


    public void changeOrder() {
        this.view.setOrderBtnEnable(false);
        isAscOrder = !isAscOrder;
        this.view.setOrder(isAscOrder);
        // Passing false gives orderNum -1, so the list reloads in the new order without jumping to
        // any chapter.
        refreshPresenter.refreshWithoutPullAnimation(createRequestForTotalRefresh(false));
    }


    public void setCurrentReadingChapter(ComicChapter comicChapterData) {
        this.comicReadingHistoryPresenter.setCurrentReadingChapterAndStore(comicChapterData);
        // Stores the chapter, then broadcasts the update through the history presenter.
        this.comicReadingHistoryPresenter.notifyCurrentReadingChapterUpdateEvent(true);
    }

    public void updateCurrentReadingChapterTitle() {
        int orderNum = this.comicReadingHistoryPresenter.getCurrentReadingChapter().orderNum;
        // The list marker is updated only when real history exists.
        if (this.comicReadingHistoryPresenter.isHasRealHistory()) {
            this.view.updateReadingHistoryChapterInList(orderNum);
        }
    }

    /**
     * Worked cases: with force 12 and current 5 the request uses 12; with force -1 and current 5
     * it uses 5; when isForceOrderNumRequired is false it always sends -1. The last argument is
     * always true for a total refresh.
     */
    private ComicCatalogRequest createRequestForTotalRefresh(boolean isForceOrderNumRequired) {
        int validOrderNum = -1;
        if (isForceOrderNumRequired) {
            if (forceChapterOrderNum == -1) {
                validOrderNum = currentReadingOrderNum;
            } else {
                validOrderNum = forceChapterOrderNum;
            }
        }
        // docid is read through a cast to Card, so the injected album must be a Card at runtime.
        return new ComicCatalogRequest(((Card) album).docid, validOrderNum, isAscOrder, true);
    }

    private ComicCatalogRequest createRequestForAppendMore() {
        // Carries only docid and order, with no chapter target.
        return new ComicCatalogRequest(((Card) album).docid, isAscOrder);
    }


    private void setAlbumData(ComicCatalogResponse hipuComicCatalogResponse) {
        // Without a non-null album in the response, the stored album and its header fields stay as
        // they are.
        if (hipuComicCatalogResponse == null || hipuComicCatalogResponse.comicAlbum == null) {
            return;
        }

        // Replacing the album here means later requests and event matching use the album from the
        // response.
        album = hipuComicCatalogResponse.comicAlbum;
        this.view.setComicAlbumStatus(album.isAlbumFinished());
        this.view.setComicAlbumUpdateTime(hipuComicCatalogResponse.comicAlbum.updateTime);
    }

    private void setCategoryData(ComicCatalogResponse hipuComicCatalogResponse) {
        if (hipuComicCatalogResponse == null) {
            return;
        }

        // Tail flag drives load-more; head flag drives pull-to-refresh.
        this.view.setAllowLoadMore(hipuComicCatalogResponse.canAppendMoreAtTail);
        this.view.setAllowPullToRefresh(hipuComicCatalogResponse.canAppendMoreAtHead);

    }


    /**
     * Delivered on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetChapterCurrentReadingEvent setChapterCurrentReadingEvent) {
        // An event matches when its id equals either the album's albumId or its docid.
        if (TextUtils.equals(setChapterCurrentReadingEvent.comicDocOrAlbumId, album.albumId)
                || TextUtils.equals(setChapterCurrentReadingEvent.comicDocOrAlbumId, ((Card) album).docid)) {
            // Events marked isForPage do not move the catalog marker.
            if (setChapterCurrentReadingEvent.isForPage) {
                return;
            }
            int orderNum = setChapterCurrentReadingEvent.chapter.orderNum;
            this.view.updateReadingHistoryChapterInList(orderNum);
        }
    }
}
