/*
 * Drives a following or follower list screen: by the view's page type it loads the profile's
 * following list in one request or its followers page by page, and pushes results, loading state
 * and errors to the view; it also handles follow clicks and profile taps. mLoadingData is shared
 * by list loads and follow actions, so further calls are dropped while it is set. start, when the
 * view is alive, registers with the EventBus and loads; destroy unregisters. A UTKChangeEvent
 * matching the current utk swaps it and reloads.
 */
package com.wellatro.news.follow.presentation.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.follow.domain.FollowTaskProvider;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowerTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.follow.presentation.FollowFeedContract;
import com.wellatro.news.follow.presentation.event.UTKChangeEvent;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFeedPresenter implements FollowFeedContract.Presenter{
    @NonNull
    public final FollowFeedContract.View mFragment;
    /**
     * Set before any task starts and cleared in the task callbacks; while true, requestData and
     * _following return at once.
     */
    public final AtomicBoolean mLoadingData = new AtomicBoolean(false);
    public int mPageId = 0;

    /**
     * Offset for the next follower page; while it is zero the next result counts as the first
     * page.
     */
    public int mCurFollowerSkipCount;

    public String mUtk;
    public String mUserName;
    public String mUserId;
    public String mNickName;
    public FetchFollowingTask mFetchFollowingTask;
    public final FetchFollowerTask mFetchFollowerTask;
    public final CreateFollowingTask mCreateFollowingTask;

    /**
     * The view is given this presenter immediately; the follower and create tasks are obtained
     * once, while the following task is obtained anew for each load.
     */
    public FollowFeedPresenter(@NonNull FollowFeedContract.View contract) {
        mFragment = contract;
        mFragment.setPresenter(this);

        mFetchFollowerTask = FollowTaskProvider.provideFetchFollowerTask();
        mCreateFollowingTask = FollowTaskProvider.provideCreatingFollowerTask();
    }

    /**
     * Empties name, id and nickname, so follower requests and isMyProfile rest on this utk alone;
     * an empty utk then leaves requestFollowerList with no request to build.
     */
    public void setUtk(String utk) {
        mUtk = utk;
        mUserName = "";
        mUserId = "";
        mNickName = "";
    }

    @Override
    public void start() {
        if (!mFragment.isAlive()) {
            return;
        }

        // Guarded because start may run more than once and EventBus refuses to register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        requestData();
    }

    @Override
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setPageId(int pageId) {
        mPageId = pageId;
    }

    @Override
    public void requestData() {
        if (mLoadingData.get()) {
            return;
        }
        mLoadingData.set(true);
        mFragment.setLoadingIndicator(true);

        // page type 0 is the following list, any other the follower list
        if (mFragment.getPageType() == 0) {
            requestFollowingList();
        } else {
            requestFollowerList();
        }
    }

    @Override
    public void refreshData() {
        // Reloads only on the following page (type 0), and only when the shared cache says the
        // following set changed; the flag is cleared before reloading so a second refresh does not
        // reload again, while on a follower page the flag stays set.
        if (CacheUtil.isUserFollowingChanged()) {
            if (mFragment.getPageType() == 0) {
                CacheUtil.setUserFollowingChanged(false);
                requestData();
            }
        }
    }

    @Override
    public void following(@NonNull UserFriend fans, OnItemUIChangeListener listener) {
        if (!TextUtils.isEmpty(fans.mUtk)) {
            _following(new BaseUserRequest(fans.mUtk), listener);
        }
    }

    /**
     * Reports the item as in progress (arguments true, false), then on success as followed (false,
     * true) or on failure as reverted (false, false) with an error toast. The report event is
     * submitted as soon as the task starts, whatever its outcome.
     */
    public final void _following(BaseUserRequest baseUserRequest, final OnItemUIChangeListener listener) {
        if (mLoadingData.get()) {
            return;
        }

        mLoadingData.set(true);
        final String utk = baseUserRequest.utk;
        if (listener != null) {
            listener.onFollowStatusChanged(utk, true, false);
        }

        mCreateFollowingTask.execute(baseUserRequest, new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriendList) {
                mFragment.setLoadingIndicator(false);
                mLoadingData.set(false);

                CustomizedToastUtil.showPrompt("关注好友成功", true);
                if (listener != null) {
                    listener.onFollowStatusChanged(utk, false, true);
                }
            }


            @Override
            public void onError(Throwable e) {
                // Disposal at the end of the lifecycle is not treated as a failure, so no callback
                // or toast runs.
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                mLoadingData.set(false);
                if (listener != null) {
                    listener.onFollowStatusChanged(utk, false, false);
                }
                FollowingErrorTipsUtil.showErrorTips(e);
            }
        });
        new Report.Builder(917)
                .page(mPageId)
                .submit();
    }

    @Override
    public void showProfile(UserFriend fans) {
        if (mFragment instanceof Fragment) {
            Activity context = ((Fragment)mFragment).getActivity();
            if ((null != context) && !context.isFinishing()) {
                ProfileFeedActivityV2.launchActivity(context, fans.mUtk);
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                new Report.Builder(TextUtils.equals(fans.mUtk, account.utk)? 910: 913)
                        .page(mPageId)
                        .submit();
            }
        }
    }

    @Override
    public boolean allowShowFollowBtn() {
        // The follow button shows only on the follower page (type 1) of the active account's own
        // profile.
        return mFragment.getPageType() == 1 && isMyProfile();
    }

    @Override
    public int getEmptyMessageHint() {
        // One of four string resources, chosen by page type and by whether the profile belongs to
        // the active account.
        if (mFragment.getPageType() == 0) {
            if (isMyProfile()) {
                return 2131887106;
            } else {
                return 2131887383;
            }
        } else {
            if (isMyProfile()) {
                return 2131887105;
            } else {
                return 2131887382;
            }

        }
    }

    /**
     * Compares by utk when one is set; otherwise compares the active account's numeric user id, as
     * text, with mUserId, so userid 42 matches mUserId "42".
     */
    public final boolean isMyProfile() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (!TextUtils.isEmpty(mUtk)) {
            return TextUtils.equals(account.utk, mUtk);
        }

        return TextUtils.equals(String.valueOf(account.userid), mUserId);
    }

    public final void requestFollowingList() {
        mFetchFollowingTask = FollowTaskProvider.provideFetchFollowingTask(mUtk);
        mFetchFollowingTask.execute(new BaseUserRequest(mUtk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriendList) {
                mFragment.setLoadingIndicator(false);
                mLoadingData.set(false);
                mFragment.setEmptyView(false);
                mFragment.showFollowList(userFriendList, false, true);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                mFragment.setLoadingIndicator(false);
                mLoadingData.set(false);
                mFragment.setEmptyView(true);

                if (e instanceof ApiException) {
                    mFragment.showError(((ApiException)e).errorCode);
                }
            }
        });
    }

    public final void requestFollowerList() {
        FetchFollowerTask.Request request = null;

        // Lookup order: utk first, then user name with id, then nickname with id; both name paths
        // need a non-empty user id.
        if (!TextUtils.isEmpty(mUtk)) {
            request = FetchFollowerTask.Request.createRequest(mUtk, mCurFollowerSkipCount);
        } else if (!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mUserId)){
            request = FetchFollowerTask.Request.createRequestForUserName(mUserName, mUserId, mCurFollowerSkipCount);
        } else if (!TextUtils.isEmpty(mNickName) && !TextUtils.isEmpty(mUserId)) {
            request = FetchFollowerTask.Request.createRequestForNickName(mNickName, mUserId, mCurFollowerSkipCount);
        }

        // With no usable identifier the load ends at once, clearing the busy flag so later calls
        // are not blocked; the prompt shows only in debug builds.
        if (request == null) {
            mFragment.setLoadingIndicator(false);
            mLoadingData.set(false);
            if (CommonBusinessModule.getInstance().isDebugBuild()) {
                CustomizedToastUtil.showPrompt("参数有误", false);
            }
            return;
        }

        mFetchFollowerTask.execute(request, new DefaultDisposableObserver<FetchFollowerTask.Result>() {
            @Override
            public void onNext(FetchFollowerTask.Result result) {
                mFragment.setLoadingIndicator(false);
                mLoadingData.set(false);

                // Code 0 comes only from the success path of FetchFollowerTask; an ApiException
                // code or the EMPTY_RESULT default of 1 takes the else branch.
                if (result.mErrorCode == 0) {
                    mFragment.setEmptyView(false);
                    // The last argument is true only while the offset is still zero, that is, for
                    // the first page loaded.
                    mFragment.showFollowList(result.mFollowerList, result.mHasMore, mCurFollowerSkipCount == 0);

                    // Grows by the size of the page just returned. A null list adds nothing.
                    mCurFollowerSkipCount += (result.mFollowerList != null) ? result.mFollowerList.size() : 0;
                } else {
                    mFragment.setEmptyView(true);
                    mFragment.showError(result.mErrorCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                mFragment.setLoadingIndicator(false);
                mLoadingData.set(false);
                mFragment.setEmptyView(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event){
        if (event instanceof UTKChangeEvent) {
            final UTKChangeEvent utkChangeEvent = (UTKChangeEvent)event;
            if (TextUtils.equals(utkChangeEvent.mOldUtk, mUtk)) {
                mUtk = utkChangeEvent.mNewUtk;
                requestData();
            }
        }
    }
}
