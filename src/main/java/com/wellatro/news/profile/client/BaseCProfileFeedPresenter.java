/*
 * Shared presenter logic for a profile feed. The constructor copies the profile id, context and
 * own-profile flag from the module data, and setView passes the view's lifecycle owner to the
 * three injected tasks. Follow and unfollow post a pending follow-state event on the EventBus, run
 * the matching task, then post the outcome. The task fields are assigned only after construction,
 * so setView, followFriend and unFollowFriend need injection to be finished first. Subclasses
 * build their feed requests from utk, which resetUtk can replace.
 */
package com.wellatro.news.profile.client;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.profile.IProfilePagePresenter;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.report.Report;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCProfileFeedPresenter implements ICProfileFeedPresenter {

    public String utk;
    public Context context;
    public IView view;
    public boolean isMyProfile;
    public int pageId;
    public long feedLastTimestamp;

    @Inject
    public AccuseUserTask accuseUserTask;

    @Inject
    public CreateFollowingTask createFollowingTask;

    @Inject
    public DeleteFollowingTask deleteFollowingTask;

    /**
     * Only stored here; nothing in this class reads it back.
     */
    public IProfilePagePresenter pagePresenter;

    public BaseCProfileFeedPresenter(ProfileFeedModuleData moduleData) {
        utk = moduleData.profileId;
        context = moduleData.context;
        isMyProfile = moduleData.isMyProfile;
        // 100 when viewing one's own profile and 101 otherwise; getPageId returns it and the
        // unfollow report is tagged with it.
        pageId = isMyProfile ? 100 : 101;
    }

    @Override
    public void accuseUser() {
    }

    @Override
    public void setView(IView view) {
        this.view = view;
        // The owner is derived from the view just assigned; if that view is neither a Fragment nor
        // an AppCompatActivity, each task receives null.
        accuseUserTask.setLifecycleOwner(getLifecycleOwner());
        createFollowingTask.setLifecycleOwner(getLifecycleOwner());
        deleteFollowingTask.setLifecycleOwner(getLifecycleOwner());
    }

    @Override
    public void setProfilePagePresenter(IProfilePagePresenter pagePresenter) {
        this.pagePresenter = pagePresenter;
    }

    @Override
    public void likeComment(ProfileComment item) {
    }

    @Override
    public void followFriend(final String cardUtk, String clickFrom) {
        // With a null context the call does nothing at all, not even the login prompt.
        if (context != null) {
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            // Only a successful login goes on to follow; a cancelled login posts no event and
            // changes no state.
            OnLoginStateListener loginStateListener = new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    _followFriend(cardUtk);
                }

                @Override
                public void onLoginCancel() {
                }
            };
            // Guest accounts are sent to the light login screen first; cardUtk is final so the
            // listener can follow the same user once login succeeds.
            if (account.isGuestAccount()) {
                ApiServiceManager.get(AccountApiService.class)
                        .launchLightLoginActivityWithListener(context, loginStateListener, -1, NormalLoginPosition.USER_PROFILE);
            } else {
                _followFriend(cardUtk);
            }

        }
    }

    private void _followFriend(final String cardUtk) {
        // Posted before the request starts. Follow sends (true, false) now, (false, true) on
        // success and (false, false) on failure.
        EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, true, false));
        createFollowingTask.execute(new BaseUserRequest(cardUtk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriends) {
                // The fans-count event carries 0 after a follow and 1 after an unfollow.
                EventBus.getDefault().post(new UpdateFansCountEvent(cardUtk, 0));
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, true));
            }

            @Override
            public void onError(Throwable exception) {
                // Errors of this type return early, so neither a state event nor an error tip is
                // posted for them.
                if (exception instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, false));
                // Only follow failures show tips; unfollow failures just post the restoring state
                // event.
                FollowingErrorTipsUtil.showErrorTips(exception);
            }
        });
    }

    @Override
    public void unFollowFriend(final String cardUtk, String clickFrom) {
        // This mirrors follow: (true, true) while pending, (false, false) on success, (false,
        // true) on failure. In both flows the third flag keeps its earlier value until the task
        // succeeds.
        EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, true, true));
        deleteFollowingTask.execute(new BaseUserRequest(cardUtk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriends) {
                EventBus.getDefault().post(new UpdateFansCountEvent(cardUtk, 1));
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, false));
            }

            @Override
            public void onError(Throwable exception) {
                if (exception instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, true));
            }
        });
        // The report is submitted as soon as the task starts, whatever its outcome, and is tagged
        // with pageId.
        new Report.Builder(923)
                .page(pageId)
                .submit();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Fragment is checked before AppCompatActivity; any other view, including null, yields
        // null.
        if (view instanceof Fragment) {
            return (Fragment) view;
        } else if (view instanceof AppCompatActivity) {
            return (AppCompatActivity) view;
        }
        return null;
    }

    @Override
    public boolean isMyProfile() {
        return isMyProfile;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public void resetUtk(String feedUtk) {
        // createRequest in the subclass reads utk on each call, so every request after this
        // targets the new id.
        this.utk = feedUtk;
    }

    @Override
    public String getFeedUtk() {
        return utk;
    }

    @Override
    public void showEmptyView() {
        // Needs setView to have run, or view is still null.
        view.showEmptyView();
    }
}
