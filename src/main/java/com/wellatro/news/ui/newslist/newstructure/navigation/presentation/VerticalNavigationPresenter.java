/*
 * Drives the vertical navigation page by turning the injected VerticalNavigationData into a
 * VerticalNavigationRequest once, at construction, and handing that request to the refresh
 * presenter when initialize is called. The refresh view is bound to the refresh presenter, while
 * the fragment passed to setView is kept only to serve as the lifecycle owner. The remaining
 * lifecycle callbacks and clickRefresh have no effect.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

/**
 * Presenter for navigation page.
 */
@RefreshScope
public class VerticalNavigationPresenter implements IRefreshPagePresenter<FullContentNaviItem> {

    private final VerticalNavigationRefreshPresenter refreshPresenter;

    private VerticalNavigationFragment view;

    private final VerticalNavigationRequest verticalNavigationRequest;

    @Inject
    public VerticalNavigationPresenter(VerticalNavigationData verticalNavigationData,
                                       VerticalNavigationRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // The request is built once here, so every initialize call sends this same request.
        this.verticalNavigationRequest = VerticalNavigationRequest.fromVerticalNavigationData(verticalNavigationData);
    }

    public void setView(VerticalNavigationFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<FullContentNaviItem> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void initialize() {
        // Starts a load shown with the loading animation, using the request built in the
        // constructor.
        refreshPresenter.refreshWithLoadingAnimation(verticalNavigationRequest);
    }

    @Override
    public void clickRefresh() {
        // do nothing.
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
    public void updateData() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment passed to setView, so the result is null until setView has run.
        return view;
    }

}
