/*
 * Page presenter for XimaHistoryFragment that sends its work to a XimaHistoryRefreshPresenter. It
 * holds one XimaHistoryRequest and uses it for every refresh, load-more and re-fetch call. It
 * registers itself as the refresh presenter's ready-to-fetch listener when constructed, and it
 * returns the fragment set through setView as its lifecycle owner.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryPresenter implements IRefreshPagePresenter<XiMaHistoryBean>, RefreshPresenter.OnReadyToFetchDataListener {

    private XimaHistoryRefreshPresenter refreshPresenter;
    private XimaHistoryFragment view;
    private XimaHistoryRequest request;

    /**
     * The request is created once and reused, so every call sends the same object. The listener is
     * registered here, before any view is bound.
     */
    @Inject
    public XimaHistoryPresenter(XimaHistoryRefreshPresenter presenter) {
        refreshPresenter = presenter;
        request = new XimaHistoryRequest();
        refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(XimaHistoryFragment view) {
        this.view = view;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<XiMaHistoryBean> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {

    }

    /**
     * Reached from the fragment's empty-view click; it uses the loading-animation path rather than
     * the plain refresh used by onRefresh and resume.
     */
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
    public void create() {

    }

    /**
     * Each resume starts a new refresh with the shared request, so data reloads whenever the
     * fragment resumes, not only the first time.
     */
    @Override
    public void resume() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {

    }

    /**
     * Null until setView is called, which the fragment does in createRefreshPagePresenter.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

}
