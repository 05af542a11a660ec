/*
 * Drives the paid list page by forwarding every fetch to a XimaPaidRefreshPresenter. All calls
 * reuse one XimaPaidRequest created in the constructor. The constructor also registers this object
 * as the refresh presenter's ready-to-fetch listener. setView must be called before
 * getLifecycleOwner is used, or that method returns null. The lifecycle methods create, resume,
 * pause and destroy do nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidPresenter implements IRefreshPagePresenter<XiMaPaidBean>, RefreshPresenter.OnReadyToFetchDataListener {

    private XimaPaidRequest request;
    private XimaPaidRefreshPresenter refreshPresenter;
    private XimaPaidFragment view;

    @Inject
    public XimaPaidPresenter(XimaPaidRefreshPresenter presenter) {
        this.refreshPresenter = presenter;
        this.request = new XimaPaidRequest();
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(XimaPaidFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<XiMaPaidBean> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // The initial load, onRefresh and a re-fetch all send the same request object; only
        // sendRequestWhenReFetch asks for the loading animation.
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
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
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
    public void clickRefresh() {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }
}
