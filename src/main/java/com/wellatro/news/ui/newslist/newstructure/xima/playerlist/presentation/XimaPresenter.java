/*
 * Drives the album track list. It holds one XimaRequest built from the album info and hands it to
 * XimaRefreshPresenter for the first load, pull refresh, load more, retry and reorder. The
 * constructor registers this object for the refresh presenter's ready, cache and refresh
 * callbacks. Successful loads and cache reads ask the fragment to scroll to the playing track, and
 * a failed cache read falls back to a full refresh. setView must come before initialize or any
 * callback, since those call the fragment directly.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

/**
 * Purpose : 喜马拉雅播放列表Presenter
 */
@RefreshScope
public class XimaPresenter implements IRefreshPagePresenter<Track>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnReadCacheCompleteListener<Track>,
        RefreshPresenter.OnRefreshCompleteListener<Track, XimaResponse> {

    /**
     * One request object serves every call, so a sort set by changeDataListOrder or initialize
     * carries into later refreshes and page loads.
     */
    private XimaRequest request;
    private XimaRefreshPresenter refreshPresenter;

    /**
     * Also returned as the LifecycleOwner.
     */
    private XimaFragment view;

    @Inject
    public XimaPresenter(AlbumInitialInfo albumInitialInfo, XimaRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        request = new XimaRequest(albumInitialInfo.albumID, albumInitialInfo.isPaid, albumInitialInfo.albumDocId);
        // Registered here; the refresh presenter calls back into this object when data is ready, a
        // cache read completes or a refresh completes.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnReadCacheCompleteListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
    }

    public void setView(XimaFragment fragment) {
        view = fragment;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Track> view) {
        refreshPresenter.setView(view);
    }

    /**
     * 正在播放同一专辑时读取缓存并沿用当前播放列表的排序，否则重新刷新
     */
    @Override
    public void initialize() {
        PlayableModel currentModel = XimaPlayerHelper.getInstance().getCurrSound();
        Track currentTrack = (Track) currentModel;
        // The album counts as the same when the playing track's album id, written as a decimal
        // string, equals the request id ignoring case. For example, album id 12345 matches request
        // id "12345".
        boolean isPlayingSameAlbum = (currentTrack != null && currentTrack.getAlbum() != null && (String.valueOf(currentTrack.getAlbum().getAlbumId())).equalsIgnoreCase(request.albumId));
        if (!isPlayingSameAlbum) {
            refreshPresenter.refreshWithLoadingAnimation(request);
        } else {
            // When the same album is playing, the cached list is shown and the sort is inferred
            // from the player's playlist. The fragment gets the flag so its buttons match, and the
            // request gets the sort so later loads keep that order.
            refreshPresenter.loadCacheData(new ReadCacheRequest());

            boolean isAsc = isCurrentAsc(XimaPlayerHelper.getInstance().getPlayList());
            view.adjustSortOrder(isAsc);
            request.setSort(isAsc ? "asc" : "desc");
        }
    }

    public void changeDataListOrder(boolean asc){
        // Reorders through getListData with the updated shared request, not through
        // refreshWithLoadingAnimation.
        request.setSort(asc ? "asc" : "desc");
        refreshPresenter.getListData(request);
    }

    @Override
    public void create() {

    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void clickRefresh() {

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
    public void destroy() {

    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public void onRefreshSuccess(XimaResponse response) {
        // Both success paths defer to the fragment, which scrolls only on the first non-empty
        // result.
        view.scrollToCurrentPlayingPositionWhenFirstTimeGetData();
    }

    @Override
    public void onRefreshFail(Throwable e) {

    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Track> cachedData) {
        view.scrollToCurrentPlayingPositionWhenFirstTimeGetData();
    }

    @Override
    public void onReadCacheFail(Throwable e) {
        // A failed cache read falls back to a refresh with loading animation, using the same
        // request.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    /**
     * 依据当前当前列表的第一个和第二个元素来判断排序是否是asc
     *
     * @param list 当前列表的数据
     * @return asc or desc
     */
    private boolean isCurrentAsc(List<Track> list) {
        // The order is judged from the first two tracks' order numbers only: ascending when the
        // first is smaller. Null lists and lists of up to two tracks count as ascending. For
        // example, 3, 4, 5 gives ascending, while 10, 9, 8 or 7, 7, 9 gives descending.
        if (list == null || list.size() <= 2) {
            return true;
        }
        return list.get(0).getOrderNum() < list.get(1).getOrderNum() ? true : false;
    }
}
