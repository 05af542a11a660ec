/*
 * Adapts the FM category page to the refresh framework's page-presenter interface by forwarding to
 * a single FMCategoryRefreshPresenter. The initial load and the refetch after an empty-view click
 * both issue a refresh with a new RefreshRequest and no pull animation. updateData and view
 * binding are forwarded as well, while click-to-refresh and the lifecycle callbacks do nothing.
 * getLifecycleOwner returns the fragment given to setView, or null before that call.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class FMCategoryPresenter implements IRefreshPagePresenter<Card> {
    private FMCategoryFragment view;
    private final FMCategoryRefreshPresenter refreshPresenter;

    @Inject
    public FMCategoryPresenter(FMCategoryRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
    }

    public void setView(FMCategoryFragment view) {
        this.view = view;
    }

    @Override
    public void create() {}

    @Override
    public void initialize() {
        // A new default RefreshRequest is built each time, so no request state carries over
        // between loads.
        refreshPresenter.refreshWithoutPullAnimation(new RefreshRequest());
    }

    /**
     * 绑定下拉刷新和加载更多的View
     * @param refreshView
     */
    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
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
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    /*
     * 重新请求，点击空页面时触发
     */
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithoutPullAnimation(new RefreshRequest());
    }
}
