/*
 * Feeds a paged list of album tracks by keeping one XimaDetailShowsRequest and handing it to the
 * injected XimaDetailShowsRefreshPresenter for the first load, pull-to-refresh, load-more and
 * refetch. The constructor builds the request from the doc id and a start value with selectShows
 * set to true. Later events rewrite request.start and start a refetch with a loading animation.
 * EventBus delivery only happens between create and destroy. mAlbumId is taken from the first
 * album-detail data event and is used to match pay results to this album.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailSelectShowsEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRequest;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.pay.PayFmResultExtendedEvent;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class XimaDetailShowsPresenter implements IRefreshPagePresenter<AlbumBean.Tracks>, RefreshPresenter.OnReadyToFetchDataListener {
    private XimaDetailShowsRefreshPresenter refreshPresenter;
    private XimaDetailShowsRequest request;
    /**
     * The fragment is the lifecycle owner and the source of the first visible track's order
     * number, so setView must run before any pay or login event arrives, since both handlers call
     * it without a null check.
     */
    private XimaDetailShowsFragment view;
    /**
     * Stays null or empty until a XimaAlbumDetailGetDataEvent arrives. After that it is never
     * replaced.
     */
    private String mAlbumId;

    @Inject
    public XimaDetailShowsPresenter(XimaDetailShowsRefreshPresenter refreshPresenter,
                String docId,
                int requestStart) {
        this.refreshPresenter = refreshPresenter;
        this.request = new XimaDetailShowsRequest(docId);
        // Every fetch reuses this single request object, so the start value set here holds only
        // until an event overwrites it.
        this.request.start = requestStart;
        this.request.selectShows = true;
        // Registers this object as the listener the refresh presenter calls back when it is ready
        // to fetch data.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(XimaDetailShowsFragment fragment) {
        view = fragment;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<AlbumBean.Tracks> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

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
    public void create() {
        // EventBus throws if an already registered subscriber registers again, so this guard lets
        // create be called more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }


    /**
     * Subscribes to the IBaseEvent base type, so every posted subtype arrives here on the main
     * thread. Only two subtypes are acted on and the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof XimaAlbumDetailSelectShowsEvent) {
            XimaAlbumDetailSelectShowsEvent shows = (XimaAlbumDetailSelectShowsEvent) event;
            // If the selected range starts at 40, request.start becomes 40 and the list is fetched
            // again from there with the loading animation.
            this.request.start = shows.start;
            this.request.selectShows = true;
            sendRequestWhenReFetch();
        } else if (event instanceof XimaAlbumDetailGetDataEvent) {
            // The first non-empty album id wins, and later data events cannot change which album
            // pay results are matched against.
            if (!TextUtils.isEmpty(mAlbumId)) {
                return;
            }
            XimaAlbumDetailGetDataEvent getDataEvent = (XimaAlbumDetailGetDataEvent)event;
            mAlbumId = getDataEvent.albumId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayResult(PayFmResultExtendedEvent event) {
        // The numeric album id is turned into text before comparing, so album 123 matches only
        // when mAlbumId is "123". A null mAlbumId never matches a real id.
        if (event.paySuccess && TextUtils.equals(String.valueOf(event.mXima_Pay_AlbumId), mAlbumId)) {
            // Reloads starting at the track the user is looking at, so the list keeps its place
            // after a purchase.
            this.request.start = view.getRefreshListFirstVisibleTrackOrderNum();
            this.request.selectShows = true;
            sendRequestWhenReFetch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayLoginResult(PayFmLoginEvent event) {
        // Unlike a pay result, a login event is not checked against mAlbumId, so every login
        // triggers a reload from the first visible track.
        this.request.start = view.getRefreshListFirstVisibleTrackOrderNum();
        this.request.selectShows = true;
        sendRequestWhenReFetch();
    }
}
