/*
 * Drives the favorites page. Loading, paging and re-fetching the list go through the injected
 * refresh presenter using a single request object. Pinning, unpinning and unfavoriting an album go
 * through two use cases, whose observers hide the fragment's progress layout and reload the list
 * on success. setView must run before any favorite action: it stores the fragment that showLoading
 * uses and hands it to both use cases as lifecycle owner. create registers on the default EventBus
 * and destroy unregisters. While registered, any XimaAlbumFavouriteOrNotEvent reloads the list.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaCancelFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaUpDateFavoriteUseCase;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class XimaFavoritePresenter implements
        IRefreshPagePresenter<XiMaFavoriteBean>,
        RefreshPresenter.OnReadyToFetchDataListener {

    private XimaFavoriteRefreshPresenter refreshPresenter;
    private XimaCancelFavoriteUseCase cancelFavoriteUseCase;
    private XimaFavoriteRequest request;
    private XimaFavoriteRequest updateRequest;
    private XimaFavoriteRequest cancelFavoriteRequest;
    private XimaFavoriteFragment view;
    private XimaUpDateFavoriteUseCase updateFavoriteUseCase;

    @Inject
    public XimaFavoritePresenter(XimaFavoriteRefreshPresenter presenter, XimaCancelFavoriteUseCase cancelFavoriteUseCase, XimaUpDateFavoriteUseCase setTopFavoriteUseCase) {
        // request, updateRequest and cancelFavoriteRequest all refer to one object. Uids and opt
        // written by top, cancelTop or unFavorite therefore stay set on the request that refresh
        // and load more later send.
        this.refreshPresenter = presenter;
        request = new XimaFavoriteRequest.Builder().build();
        updateRequest = request;
        cancelFavoriteRequest = updateRequest;

        // Registers this presenter as the refresh presenter's ready-to-fetch listener.
        refreshPresenter.setOnReadyToFetchDataListener(this);

        this.cancelFavoriteUseCase = cancelFavoriteUseCase;
        this.updateFavoriteUseCase = setTopFavoriteUseCase;
    }

    /**
     * Must run before top, cancelTop or unFavorite, because they dereference view.
     * getLifecycleOwner returns the fragment just stored, so the use cases get a non-null owner
     * only after this call.
     */
    public void setView(XimaFavoriteFragment view) {
        this.view = view;
        cancelFavoriteUseCase.setLifecycleOwner(getLifecycleOwner());
        updateFavoriteUseCase.setLifecycleOwner(getLifecycleOwner());
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<XiMaFavoriteBean> refreshView) {
        refreshPresenter.setView(refreshView);
    }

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
     * Loads the list without the loading animation. sendRequestWhenReFetch uses the animated
     * variant for empty-view clicks.
     */
    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(request);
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

    /**
     * The isRegistered check makes repeated create calls harmless, since EventBus rejects
     * registering the same subscriber twice.
     */
    @Override
    public void create() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Other IBaseEvent types posted on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof XimaAlbumFavouriteOrNotEvent) {
            refreshPresenter.refreshDataWithRequest(request);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    /**
     * A null or empty aid returns before loading is shown. Example: top("42") sets Uids to "42"
     * and opt to "updateTime", shows loading and runs the update use case. cancelTop differs only
     * in setting opt to "resetUpdateTime".
     */
    public void top(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return;
        }
        view.showLoading(true);
        updateRequest.Uids = aid;
        updateRequest.opt = "updateTime";
        updateFavoriteUseCase.execute(updateRequest, new updateDataObserver());
    }

    public void cancelTop(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return;
        }
        view.showLoading(true);
        updateRequest.Uids = aid;
        updateRequest.opt = "resetUpdateTime";
        updateFavoriteUseCase.execute(updateRequest, new updateDataObserver());
    }

    /**
     * Sets Uids before showing loading, then runs the cancel use case. Its observer hides loading
     * and reloads the list on success.
     */
    public void unFavorite(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return;
        }
        cancelFavoriteRequest.Uids = aid;
        view.showLoading(true);
        cancelFavoriteUseCase.execute(cancelFavoriteRequest, new cancelDataObserver());
    }


    /**
     * Hides loading on every outcome. A successful response also reloads the list through
     * onRefresh. An error shows a failure prompt and does not reload.
     */
    public final class updateDataObserver extends DisposableObserver<UpdateLikeBean> {
        private updateDataObserver() {}

        @Override
        public void onNext(UpdateLikeBean response) {
            view.showLoading(false);
            onRefresh();
        }

        @Override
        public void onError(Throwable throwable) {
            view.showLoading(false);
            CustomizedToastUtil.showPrompt("操作失败，稍后重试", false);
        }

        @Override
        public void onComplete() {
            view.showLoading(false);
        }
    }

    /**
     * Handles outcomes the same way as updateDataObserver, but for the unfavorite response: it
     * hides loading, reloads on success and shows the failure prompt on error.
     */
    public final class cancelDataObserver extends DisposableObserver<DislikeNewsBean> {
        private cancelDataObserver() {}

        @Override
        public void onNext(DislikeNewsBean response) {
            view.showLoading(false);
            onRefresh();
        }

        @Override
        public void onError(Throwable throwable) {
            view.showLoading(false);
            CustomizedToastUtil.showPrompt("操作失败，稍后重试", false);
        }

        @Override
        public void onComplete() {
            view.showLoading(false);
        }
    }
}
