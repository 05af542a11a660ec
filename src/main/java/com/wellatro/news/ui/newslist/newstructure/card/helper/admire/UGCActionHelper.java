/*
 * Follows and unfollows the author named by the card's getUgcInfo().utk, and also opens that
 * author's profile and queries follow state. admire sends guest accounts through a light login
 * first and follows only once login succeeds; dislike unfollows directly. Every change first posts
 * an UpdateFollowStateEvent and calls onStatus with the pending state, then posts the final state
 * when the follow task succeeds or a reverted state when it fails. mChangingFollowingStatus keeps
 * a second change from starting while one is pending.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.admire;

import android.content.Context;
import android.content.Intent;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.follow.domain.FollowTaskProvider;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.util.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class UGCActionHelper implements IAdmireActionHelper<IUgcInfo> {
    public final Context mContext;
    /**
     * A change may start only if it flips this from false to true, and the task's result handler
     * sets it back to false, so taps made while a request is pending are dropped.
     */
    public final AtomicBoolean mChangingFollowingStatus = new AtomicBoolean(false);

    public UGCActionHelper(Context context) {
        mContext = context;
    }

    @Override
    public void launchSource(IUgcInfo card, IUiCallback callback) {
        if (card == null) {
            return;
        }
        // No profile is opened when utk is empty.
        if(TextUtils.isEmpty(card.getUgcInfo().utk)) {
            return;
        }
        ProfileFeedActivityV2.launchActivity(mContext, card.getUgcInfo().utk);
    }

    @Override
    public void requestStatus(IUgcInfo card, final IUiCallback callback) {
        // The checks run inside a try, so any exception thrown while reading the ugc info or the
        // active account ends the call with no callback.
        try {
            if (card == null) {
                return;
            }
            if (TextUtils.isEmpty(card.getUgcInfo().utk) || GlobalDataCache.getInstance().getActiveAccount() == null) {
                return;
            }
            // The card belongs to the signed-in user, so no follow state is requested.
            if (card.getUgcInfo().utk.equals(GlobalDataCache.getInstance().getActiveAccount().utk)) {
                return;
            }
        }catch (Exception e){
            return;
        }
        // onNext passes on the server's following state; an error is reported as not following. In
        // both cases the second argument is false, meaning no request is pending.
        FollowTaskProvider.provideGetFollowingStateTask()
                .execute(new BaseUserRequest(card.getUgcInfo().utk), new DefaultDisposableObserver<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                if (callback != null) {
                    callback.onStatus(aBoolean, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onStatus(false, false);
                }
            }
        });
    }

    @Override
    public void admire(final IUgcInfo card, final IUiCallback callback) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        final OnLoginStateListener onLoginStateListener = new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent data) {
                _followFriend(card, callback);
            }

            @Override
            public void onLoginCancel() {
                // Cancelling login clears the change flag and does not call back.
                mChangingFollowingStatus.set(false);
            }
        };
        // Guests must log in first; after login succeeds, onLoginSuccess follows with the same
        // card and callback.
        if (account.isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class)
                    .launchLightLoginActivityWithListener(mContext, onLoginStateListener, -1, NormalLoginPosition.USER_PROFILE);
        } else {
            _followFriend(card, callback);
        }
    }

    @Override
    public void dislike(IUgcInfo card, final IUiCallback callback) {
        if (card == null || card.getUgcInfo() == null) {
            return;
        }
        final String utk = card.getUgcInfo().utk;

        // Drops the unfollow if another follow change is already in progress.
        if (!mChangingFollowingStatus.compareAndSet(false, true)) {
            return;
        }
        // Reports the unfollow as pending while still showing followed; on success both event and
        // callback switch to unfollowed, and on error they revert to followed.
        EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, true));
        if (callback != null) {
            callback.onStatus(true, true);
        }
        FollowTaskProvider.provideDeleteFollowingTask()
                .execute(new BaseUserRequest(utk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriends) {
                // The fans-count event takes 1 here and 0 after a follow.
                EventBus.getDefault().post(new UpdateFansCountEvent(utk, 1));
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, false));
                if (callback != null) {
                    callback.onStatus(false, false);
                }
                mChangingFollowingStatus.set(false);
            }

            @Override
            public void onError(Throwable e) {
                // An error caused by the lifecycle reaching its end is ignored: no events are
                // posted and the callback is not called.
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, true));
                if (callback != null) {
                    callback.onStatus(true, false);
                }
                mChangingFollowingStatus.set(false);
            }
        });
    }

    /**
     * Follow path shared by admire and the post-login listener; it returns early for missing ugc
     * info, an empty utk or a change already in progress.
     */
    public final void _followFriend(IUgcInfo card, final IUiCallback callback) {
        if (card == null || card.getUgcInfo() == null) {
            return;
        }

        if (TextUtils.isEmpty(card.getUgcInfo().utk)) return;
        if (!mChangingFollowingStatus.compareAndSet(false, true)) {
            return;
        }
        final String utk = card.getUgcInfo().utk;
        // The pending state shows not followed; success switches it to followed with the
        // fans-count event, and an error reverts it to not followed.
        EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, false));
        if (callback != null) {
            callback.onStatus(false, true);
        }
        FollowTaskProvider.provideCreatingFollowerTask()
                .execute(new BaseUserRequest(utk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriends) {
                EventBus.getDefault().post(new UpdateFansCountEvent(utk, 0));
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, true));
                if (callback != null) {
                    callback.onStatus(true, false);
                }
                mChangingFollowingStatus.set(false);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onStatus(false, false);
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, false));
                mChangingFollowingStatus.set(false);
                // Error tips appear only after the state has been reverted and the flag cleared.
                FollowingErrorTipsUtil.showErrorTips(e);

            }
        });
    }
}
