/*
 * Drives the theme discovery list by handing all loading to a ThemeDiscoverListRefreshPresenter,
 * using one fixed request built from the album id and content ids. The constructor also listens
 * for refresh completion and, on success, posts the response's theme title as a
 * GetThemeDiscoverTitleSucceedEvent, which ThemeDiscoverListActivity uses for its toolbar. create
 * and destroy run the increase and decrease ref-count use cases, so they belong together as a
 * pair. The fragment must call setView before anything calls getLifecycleOwner.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ThemeDiscoverListPresenter implements IRefreshPagePresenter<Card> {
    public IncreaseRefCountUseCase increaseRefCountUseCase;
    public DecreaseRefCountUseCase decreaseRefCountUseCase;
    private final ThemeDiscoverListRefreshPresenter refreshPresenter;
    private final ThemeDiscoverListRequest request;
    private ThemeDiscoverListFragment view;

    @Inject
    public ThemeDiscoverListPresenter(GetThemeDiscoverListData data,
                                      ThemeDiscoverListRefreshPresenter refreshPresenter,
                                      IncreaseRefCountUseCase increaseRefCountUseCase,
                                      DecreaseRefCountUseCase decreaseRefCountUseCase) {
        this.refreshPresenter = refreshPresenter;
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        // The request is built once, so the initial load and every re-fetch send this same request
        // object.
        request = new ThemeDiscoverListRequest.Builder()
                .setAlbum_id(data.album_id)
                .setContentids(data.contentids)
                .build();
        refreshPresenter.addOnRefreshCompleteListener(new RefreshPresenter.OnRefreshCompleteListener<Card, ThemeDiscoverListResponse>() {
            @Override
            public void onRefreshSuccess(ThemeDiscoverListResponse response) {
                // Posted on the default EventBus from whichever thread delivers the result; the
                // activity's subscriber moves handling to the main thread.
                EventBus.getDefault().post((new GetThemeDiscoverTitleSucceedEvent(response.mThemeTitle)));
            }

            @Override
            public void onRefreshFail(Throwable e) {

            }
        });
    }

    public void setView(ThemeDiscoverListFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        this.refreshPresenter.setView(view);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * clickRefresh, pause and resume do nothing for this screen.
     */
    @Override
    public void clickRefresh() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Sends the same request as initialize, but through refreshWithLoadingAnimation. The fragment
     * uses it for the empty-view retry.
     */
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void create() {
        // Each create should be matched by exactly one destroy so the increase and decrease calls
        // stay balanced.
        increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public void destroy() {
        decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns null until setView has run.
        return view;
    }
}
