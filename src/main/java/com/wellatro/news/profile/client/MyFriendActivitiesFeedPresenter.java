/*
 * Loads the friends-activities feed for the inherited utk through the injected RefreshPresenter,
 * and separately uses the user's follow list to decide whether to show a follow recommendation.
 * Each request carries utk and the inherited feedLastTimestamp. clickRefresh, onRefresh and
 * resetUtk reset that cursor to the current time in seconds, while load-more reuses the value
 * stored from the last successful response. The cold-boot flag computed in updateData is pushed to
 * the view and read back through isCoolBoot and isColdeBoot.
 */
package com.wellatro.news.profile.client;

import android.text.TextUtils;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

public class MyFriendActivitiesFeedPresenter extends BaseCProfileFeedPresenter implements RefreshPresenter.OnRefreshCompleteListener<IProfileInfo, OtherActivitiesResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<IProfileInfo, OtherActivitiesResponse>, RefreshPresenter.OnReadyToFetchDataListener {
    /**
     * If the follow list holds only the user with this utk, updateData still counts it as a cold
     * boot.
     */
    public static final String YIDIANJUN_UTK = "01c7067w";
    @Inject
    public FetchFollowingTask fetchFollowingTask;
    @Inject
    public GetFriendFeedTimeLineCountTask getFriendFeedTimeLineCountTask;
    private final RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> refreshPresenter;
    private RefreshView refreshView;
    private boolean mbIsColdBoot;

    @Inject
    public MyFriendActivitiesFeedPresenter(
            RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> refreshPresenter,
            ProfileFeedModuleData profileModuleData) {
        super(profileModuleData);
        this.refreshPresenter = refreshPresenter;
        // Registers this presenter with the shared RefreshPresenter as its ready-to-fetch listener
        // and as a listener for refresh and load-more completion.
        refreshPresenter.setOnReadyToFetchDataListener(this);
        refreshPresenter.addOnRefreshCompleteListener(this);
        refreshPresenter.addOnLoadMoreCompleteListener(this);
        // The cursor is in seconds, not milliseconds: 12,345 ms becomes 12. initialize sends this
        // first value unchanged.
        feedLastTimestamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public void setView(IView view) {
        super.setView(view);
        // Both task fields are dereferenced here, so member injection must have run before
        // setView.
        getFriendFeedTimeLineCountTask.setLifecycleOwner(getLifecycleOwner());
        fetchFollowingTask.setLifecycleOwner(getLifecycleOwner());
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<IProfileInfo> refreshView) {
        refreshPresenter.setView(refreshView);
        this.refreshView = refreshView;
    }

    @Override
    public void create() {

    }

    @Override
    public void updateData() {
        fetchFollowingTask.execute(new BaseUserRequest(utk),
                new DefaultDisposableObserver<List<UserFriend>>() {
                    @Override
                    public void onNext(List<UserFriend> userFriends) {
                        // A null or empty list gives cold boot. Exactly one friend gives cold boot
                        // only when that friend's mUtk equals YIDIANJUN_UTK, and two or more
                        // friends give false. For example, one friend with any other utk leaves
                        // the flag false.
                        if (userFriends == null || userFriends.isEmpty()) {
                            mbIsColdBoot = true;
                        } else if (userFriends.size() == 1) {
                            UserFriend userFriend = userFriends.get(0);
                            mbIsColdBoot = TextUtils.equals(userFriend.mUtk, YIDIANJUN_UTK);
                        } else {
                            mbIsColdBoot = false;
                        }

                        if (view != null) {
                            view.showRecommendFollowing(mbIsColdBoot);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This exception marks disposal at the end of a lifecycle, so the flag and
                        // the view stay as they were. Any other error is treated as a cold boot.
                        if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                            return;
                        }
                        mbIsColdBoot = true;
                        if (view != null) {
                            view.showRecommendFollowing(mbIsColdBoot);
                        }
                    }
                });
    }

    @Override
    public void clickRefresh() {
        // Resets the cursor so the refresh starts from now instead of from the last page loaded.
        feedLastTimestamp = System.currentTimeMillis() / 1000;
        refreshPresenter.refreshWithoutPullAnimation(createRequest());
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getPageId() {
        return 121;
    }

    @Override
    public String getSubFeedType() {
        // ProfileFeedAdapter.setPresenter compares this value with "video", so this feed gets list
        // rows with dividers rather than a grid.
        return "all";
    }

    @Override
    public boolean isMyProfile() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void initialize() {
        refreshPresenter.refreshWithoutPullAnimation(createRequest());
    }

    @Override
    public void onRefreshFail(Throwable throwable) {

    }

    @Override
    public void onRefreshSuccess(OtherActivitiesResponse response) {
        // The next load-more request continues from the timestamp the server returned.
        feedLastTimestamp = response.lastTimeStamp;
    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {

    }

    @Override
    public void onLoadMoreSuccess(OtherActivitiesResponse response) {
        // Load-more moves the cursor forward; a refresh starts again from the current time.
        feedLastTimestamp = response.lastTimeStamp;
    }

    @Override
    public void onRefresh() {
        // Resets the cursor the same way as clickRefresh, but the request goes through the refresh
        // that shows the loading animation.
        feedLastTimestamp = System.currentTimeMillis() / 1000;
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void onLoadMore() {
        // The request carries the lastTimeStamp saved by the previous refresh or load-more
        // success.
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    private OtherActivitiesRequest createRequest() {
        // Reads utk and feedLastTimestamp at call time, so any change to the cursor must happen
        // before this call.
        OtherActivitiesRequest r = new OtherActivitiesRequest(utk, feedLastTimestamp);
        return r;
    }

    public boolean isCoolBoot() {
        return mbIsColdBoot;
    }

    @Override
    public void resetUtk(String utk) {
        // super.resetUtk runs first, so the createRequest call inside clickRefresh reads utk after
        // the base class has handled the new value, with the cursor reset to now.
        super.resetUtk(utk);
        clickRefresh();
    }

    @Override
    public boolean isColdeBoot() {
        return mbIsColdBoot;
    }
}
