/*
 * Drives the category screen's data loading by delegating to a XimaCategoryAllRefreshPresenter:
 * initialize starts a refresh, the retry path refreshes with a loading animation, and this object
 * is registered as the refresh presenter's ready-to-fetch listener, whose onRefresh and onLoadMore
 * answer with the same request. One request object is created per presenter and reused for every
 * call. The fragment must be set through setView before getLifecycleOwner returns anything.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryAllPresenter implements IRefreshPagePresenter<XiMaFMCategoryCard>, RefreshPresenter.OnReadyToFetchDataListener {

    private XimaCategoryAllRefreshPresenter refreshPresenter;
    private XimaCategoryAllRequest request;
    private XimaCategoryAllFragment view;

    @Inject
    public XimaCategoryAllPresenter(XimaCategoryAllRefreshPresenter presenter) {
        this.refreshPresenter = presenter;
        this.request = new XimaCategoryAllRequest();
        // Registering in the constructor puts the listener in place before any fetch can start
        // through this presenter.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(XimaCategoryAllFragment view) {
        this.view = view;
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<XiMaFMCategoryCard> view) {
        refreshPresenter.setView(view);
    }


    @Override
    public void initialize() {
        // First data load for the screen, using the same request as later refreshes.
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void destroy() {

    }

    public void sendRequestWhenReFetch() {
        // Unlike initialize, this path goes through refreshWithLoadingAnimation.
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
    public LifecycleOwner getLifecycleOwner() {
        // Returns null until setView has been called.
        return view;
    }
}
