/*
 * Drives one rank list. It holds a request whose id names the rank list and delegates initial
 * load, refresh, load-more and retry to XimaRankRefreshPresenter, which calls back into it when
 * data is ready to fetch. While registered on the default EventBus, it listens for category-select
 * events. When an event's kind matches its own, it switches the request id, clears the adapter and
 * refetches. setView must be called before such an event arrives and before getLifecycleOwner is
 * used.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaRankCategorySelectEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class XimaRankPresenter implements IRefreshPagePresenter<AlbumBean>,
        RefreshPresenter.OnReadyToFetchDataListener {
    private XimaRankFragment view;
    private XimaRankRefreshPresenter refreshPresenter;
    /**
     * One request object is reused for every fetch; category events change its id in place.
     */
    private XimaRankRequest request;
    private String mKind;

    @Inject
    public XimaRankPresenter(XimaRankRefreshPresenter refreshPresenter,
                             int id, String kind) {
        this.refreshPresenter = refreshPresenter;
        this.request = new XimaRankRequest(id);
        mKind = kind;
        // Registers this object to receive the refresh presenter's ready-to-fetch callback
        // (onRefresh and onLoadMore).
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(XimaRankFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<AlbumBean> view) {
        this.refreshPresenter.setView(view);
    }

    @Override
    public void initialize() {
        this.refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void updateData() {
        this.refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {

    }

    public void sendRequestWhenReFetch() {
        this.refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void onRefresh() {
        this.refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        this.refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public void create() {
        // The check stops a second create call from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns null until setView has been called.
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent eventParam) {
        if (eventParam instanceof XimaRankCategorySelectEvent) {
            XimaRankCategorySelectEvent categorySelectEvent = (XimaRankCategorySelectEvent) eventParam;
            // Only events whose kind matches this page's kind are handled, so other rank pages
            // ignore them. Example: for kind "a", an event with kind "a" and id 7 sets the request
            // id to 7, and an event with kind "b" is skipped.
            if (TextUtils.equals(categorySelectEvent.kind, mKind)) {
                this.request.id = categorySelectEvent.id;
                // Clears the old category's rows before the new fetch, so they don't stay on
                // screen while it loads.
                view.adapter.resetList(Collections.emptyList(), false);
                sendRequestWhenReFetch();
            }
        }
    }
}
