/*
 * Page-level presenter for the test ad list that hands the real loading to a RefreshPresenter.
 * initialize starts a cache read. bindRefreshViewToPresenter links a RefreshView and the
 * RefreshPresenter in both directions. The fragment set through setView is returned as the
 * lifecycle owner.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class TestAdListPresenter implements IRefreshPagePresenter<Card> {

    /**
     * Set by the fragment in onCreateView. Until then, getLifecycleOwner returns null.
     */
    private TestAdListFragment view;
    private final RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter;

    @Inject
    public TestAdListPresenter(RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
    }

    public void setView(TestAdListFragment view) {
        this.view = view;
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void create() {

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
    public void initialize() {
        // Builds a new ReadCacheRequest with no fields set on each call and passes it straight to
        // the RefreshPresenter.
        ReadCacheRequest cacheRequest = new ReadCacheRequest();
        refreshPresenter.loadCacheData(cacheRequest);
    }

    @Override
    public void updateData() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        // Wires the pair both ways. The RefreshPresenter holds the view, and the view holds the
        // RefreshPresenter, not this page presenter.
        refreshPresenter.setView(view);
        view.setPresenter(refreshPresenter);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }
}
