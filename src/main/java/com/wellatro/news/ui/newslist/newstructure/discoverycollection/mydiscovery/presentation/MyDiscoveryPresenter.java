/*
 * Bridges the my-discovery page to its MyDiscoveryRefreshPresenter by forwarding page events such
 * as onRefresh, onLoadMore and updateData, always with the same MyDiscoveryRequest. The
 * constructor registers this object as the refresh presenter's ready-to-fetch listener. It also
 * adds a completion listener that routes NullDataException failures to the fragment's empty view.
 * The fragment must call setView before failures or lifecycle lookups can reach it, because until
 * then view is null.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryResponse;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class MyDiscoveryPresenter implements IRefreshPagePresenter<ThemeSubscribedChannel>, RefreshPresenter.OnReadyToFetchDataListener {

    private final MyDiscoveryRefreshPresenter refreshPresenter;
    private final MyDiscoveryRequest request;
    /**
     * MyDiscoveryFragment.setView sets this field. Before that it is null, so getLifecycleOwner
     * returns null and failures are dropped.
     */
    private MyDiscoveryFragment view;

    @Inject
    public MyDiscoveryPresenter(MyDiscoveryRefreshPresenter refreshPresenter) {
        this.refreshPresenter = refreshPresenter;
        // One request instance is created here and reused for every refresh, load-more and
        // loading-animation call.
        this.request = new MyDiscoveryRequest();
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(new RefreshPresenter.OnRefreshCompleteListener<ThemeSubscribedChannel, MyDiscoveryResponse>() {
            @Override
            public void onRefreshSuccess(MyDiscoveryResponse response) {

            }

            @Override
            public void onRefreshFail(Throwable throwable) {
                if(view != null) {
                    // Only an empty-data failure reaches the view; this listener does not handle
                    // any other Throwable.
                    if (throwable instanceof NullDataException) {
                        view.showEmptyView(throwable);
                    }
                }
            }
        });
    }

    public void setView(MyDiscoveryFragment view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<ThemeSubscribedChannel> refreshView) {
        // Only the refresh presenter holds the RefreshView; this class reaches the fragment
        // directly through view.
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    public void sendRequestWithLoadingAnimation() {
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
        return view;
    }
}
