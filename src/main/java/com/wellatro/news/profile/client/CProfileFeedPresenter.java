/*
 * Profile feed presenter that delegates loading to an injected RefreshPresenter. Each refresh or
 * load-more builds a new request from the current utk and the feed sub type. Refresh and update
 * failures reach the view as an account-deleted state or an empty view. The lifecycle hooks and
 * success callbacks do nothing. CProfileFeedPresenter_Factory creates it and then injects the
 * follow tasks.
 */
package com.wellatro.news.profile.client;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class CProfileFeedPresenter extends BaseCProfileFeedPresenter implements RefreshPresenter.OnRefreshCompleteListener<IProfileInfo, MyActivitiesResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<IProfileInfo, MyActivitiesResponse>,
        RefreshPresenter.OnReadyToFetchDataListener, RefreshPresenter.OnDataUpdateCompleteListener {

    /**
     * Owns paging and view updates; this class only supplies requests and reacts to failures.
     */
    private final RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> refreshPresenter;
    /**
     * The sub type given at construction; it goes into every request and is returned by
     * getSubFeedType.
     */
    private final String type;

    @Inject
    public CProfileFeedPresenter(RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> plusMyActivitiesComponents,
                                 ProfileFeedModuleData moduleData,
                                 String feedType) {
        super(moduleData);
        type = feedType;
        this.refreshPresenter = plusMyActivitiesComponents;
        // The constructor registers itself as the fetch trigger and as the refresh, load-more and
        // data-update listener. The task fields are not injected yet at this point.
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
        refreshPresenter.addOnDataUpdateCompleteListener(this);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<IProfileInfo> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
        // clickRefresh, onRefresh and onLoadMore differ only in which RefreshPresenter method
        // receives the request.
        refreshPresenter.refreshWithoutPullAnimation(createRequest());
    }

    @Override
    public void onRefreshFail(Throwable t) {
        // Only this exception type changes the view; other refresh failures are left to the
        // RefreshPresenter.
        if (t instanceof AccountDeletedException) {
            view.accountDeleted();
        }
    }

    @Override
    public void onRefreshSuccess(MyActivitiesResponse data) {
    }

    @Override
    public void onLoadMoreFail(Throwable t) {

    }

    @Override
    public void onLoadMoreSuccess(MyActivitiesResponse data) {

    }

    @Override
    public void onRefresh() {
        // Called by the RefreshPresenter, which has this object set as its fetch listener.
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    @Override
    public void onUpdateSuccess(UpdateResponse data) {
    }

    @Override
    public void onUpdateFail(Throwable t) {
        // A NullDataException during update shows the empty view; setView must have run before, or
        // view is null.
        if (t instanceof NullDataException) {
            view.showEmptyView();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    private MyActivitiesRequest createRequest() {
        // A new request on each call, so a utk replaced through resetUtk affects the next fetch.
        return new MyActivitiesRequest(utk, type);
    }

    @Override
    public void create() {

    }
    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public String getSubFeedType() {
        return type;
    }

    @Override
    public boolean isColdeBoot() {
        // Always false.
        return false;
    }


}
