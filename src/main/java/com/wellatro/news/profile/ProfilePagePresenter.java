/*
 * Presents a user profile page: it loads the profile info, follows or unfollows the user, books or
 * unbooks their media channel, manages the blacklist, sends accusations and opens related screens.
 * Results travel two ways. Some go straight to the bound IView: the header, tabs, blacklist state
 * and error callbacks. Others go out as EventBus events keyed by a caller-supplied key or by an
 * id: follow state, fans count and channel booked. Dagger fills the task fields, and setView must
 * then run before any request, because it binds each task to the view's lifecycle and the
 * observers call view methods. Four AtomicBoolean flags each allow only one operation of their
 * kind at a time; a second call made while one is in flight returns without doing anything.
 */
package com.wellatro.news.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.profile.action.ActionListener;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.news.profile.data.exception.BaseApiException;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfilePagePresenter implements IProfilePagePresenter {

    @Inject
    public CreateFollowingTask createFollowingTask;

    @Inject
    public DeleteFollowingTask deleteFollowingTask;

    @Inject
    public GetFollowingStateTask getFollowingStateTask;

    @Inject
    public AddUserToBlackListUseCase addUserToBlackListUseCase;

    @Inject
    public RemoveUserFromBlackListUseCase removeUserFromBlackListUseCase;

    @Inject
    public AccuseUserTask accuseUserTask;

    @Inject
    public GetUserInfoTask getUserInfoTask;

    @Inject
    public GetRecommendedWemediaTask getRecommendedWemediaTask;

    /**
     * Bound page view. getContext and getLifecycleOwner derive the Android context and lifecycle
     * from its concrete type, and other types yield null from both.
     */
    public IView view;

    /**
     * Id of the profile shown and the key for most requests and follow events. It must be set
     * through setProfileId before requestUserInfo or any follow call builds a BaseUserRequest from
     * it.
     */
    public String profileId;
    /**
     * Target for accuseUser when non-empty; otherwise profileId is used.
     */
    public String utk;

    /**
     * Each flag guards one kind of operation: compareAndSet(false, true) admits a single in-flight
     * request, and the observer clears the flag when that request completes.
     */
    private final AtomicBoolean isLoadingUserInfo = new AtomicBoolean(false);
    /**
     * Shared by follow, unfollow and requestFollowingStatus, so any one of them blocks the other
     * two until it finishes.
     */
    private final AtomicBoolean isChangingFollowingStatus = new AtomicBoolean(false);
    private final AtomicBoolean isChangingBlackListStatus = new AtomicBoolean(false);
    private final AtomicBoolean isLoadingRecommendedWemedia = new AtomicBoolean(false);
    /**
     * Taken from the loaded profile header; stays false until requestUserInfo succeeds.
     */
    private boolean isMyProfile;
    /**
     * Page id attached to the reports. It stays 0, the int default, until requestUserInfo computes
     * it in calculatePageId.
     */
    private int pageId;

    @Inject
    public ProfilePagePresenter() {
    }

    @Override
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    @Override
    public void setUtkId(String utk) {
        this.utk = utk;
    }

    /**
     * Binds every task to the view's lifecycle owner. When the view is neither an
     * AppCompatActivity nor a Fragment, the view is still stored but the tasks are left unbound.
     */
    @Override
    public void setView(IView v) {
        view = v;
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        if (lifecycleOwner != null) {
            accuseUserTask.setLifecycleOwner(lifecycleOwner);
            createFollowingTask.setLifecycleOwner(lifecycleOwner);
            deleteFollowingTask.setLifecycleOwner(lifecycleOwner);
            getFollowingStateTask.setLifecycleOwner(lifecycleOwner);
            addUserToBlackListUseCase.setLifecycleOwner(lifecycleOwner);
            removeUserFromBlackListUseCase.setLifecycleOwner(lifecycleOwner);
            getUserInfoTask.setLifecycleOwner(lifecycleOwner);
            getRecommendedWemediaTask.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Answers from the locally cached booking state with no network call. Nothing is posted when
     * data or its channel is null.
     */
    @Override
    public void requestSubscribeState(IWeMediaInfo data, String followStateEventKey) {
        if (data != null && data.getWeMediaChannel() != null) {
            Channel wmChannel = data.getWeMediaChannel();
            EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false,
                    GroupDataManager.getInstance().isChannelBooked(wmChannel)));
        }
    }

    @Override
    public void subscribe(IWeMediaInfo data, String followStateEventKey, String fansCountEventKey) {
        if (data != null && data.getWeMediaChannel() != null) {
            doSubscribe(data, followStateEventKey, fansCountEventKey);
        }
    }

    /**
     * Posts (key, true, false) before booking. After the callback it re-reads the booking state
     * instead of trusting operateType, so the final event reflects the cache.
     */
    private void doSubscribe(IWeMediaInfo wemediaInfo, String followStateEventKey, final String fansCountEventKey) {
        Channel wmChannel = wemediaInfo.getWeMediaChannel();
        EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, true, false));

        GroupDataManager.getInstance().createChannel("g181", wmChannel,
                "channel_news_list", 0, new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int operateType, Channel chn) {
                        boolean isBooked = GroupDataManager.getInstance().isChannelBooked(chn);
                        // The fans-count event with 0 and the ChannelBookedEvent go out only when
                        // the channel ended up booked; the follow-state event is posted either
                        // way.
                        if (isBooked) {
                            EventBus.getDefault().post(new UpdateFansCountEvent(fansCountEventKey, 0));
                            EventBus.getDefault().post(new ChannelBookedEvent(chn.fromId, chn.id,
                                    chn.name, true));
                        }
                        EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false, isBooked, true));
                    }
                });
    }

    /**
     * Finds the user's booked copy of the channel by fromId in group "g181". If there is none, it
     * posts (key, false, false) at once and makes no delete call.
     */
    @Override
    public void unsubscribe(IWeMediaInfo data, String followStateEventKey, String fansCountEventKey) {
        if (data != null && data.getWeMediaChannel() != null) {
            Channel wmChannel = data.getWeMediaChannel();
            final Channel subscribedChannel = GroupDataManager.getInstance()
                    .getUserChannel(wmChannel.fromId, "g181");
            if (subscribedChannel != null) {
                EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, true, true));
                GroupDataManager.getInstance().deleteChannel(subscribedChannel,
                        new GroupDataManager.OnChannelDeleteListener() {
                            @Override
                            public void onChannelDelete(int result) {
                                // Re-checks the deleted channel. The fans-count event with 1 and
                                // the unbooked event are posted only when the channel is no longer
                                // booked, and the we-media updated flag is set whatever the
                                // result.
                                boolean isBooked = GroupDataManager.getInstance().isChannelBooked(subscribedChannel);
                                if (!isBooked) {
                                    EventBus.getDefault().post(new UpdateFansCountEvent(fansCountEventKey, 1));
                                    EventBus.getDefault().post(new ChannelBookedEvent(subscribedChannel.fromId,
                                            subscribedChannel.name, false));
                                }
                                EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false, isBooked, true));
                                CacheUtil.setWeMediaUpdated(true);
                            }
                        });
            } else {
                EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false, false));
            }
        }
    }

    /**
     * Returns without invoking onCallback when a load is already running. The flag is cleared
     * after the callback returns, and any exception thrown by onCallback is caught, so it cannot
     * leave the flag set.
     */
    @Override
    public void getRecommendedWemedia(String userId, final Consumer<GetRecommendedWemediaTask.Response> onCallback) {
        if (isLoadingRecommendedWemedia.compareAndSet(false, true)) {
            getRecommendedWemediaTask.execute(new GetRecommendedWemediaTask.Request(userId),
                    new DefaultDisposableObserver<GetRecommendedWemediaTask.Response>() {

                        @Override
                        public void onNext(GetRecommendedWemediaTask.Response userEntity) {
                            try {
                                onCallback.accept(userEntity);
                            } catch (Exception e) {
                                /**
                                 * do nothing.
                                 */
                            }
                            isLoadingRecommendedWemedia.set(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoadingRecommendedWemedia.set(false);
                        }
                    });
        }
    }

    /**
     * Disposes the task only while a load is in progress; calling it when idle does nothing.
     */
    public void stopLoadingRecommendedWemedia() {
        if (isLoadingRecommendedWemedia.get()) {
            getRecommendedWemediaTask.dispose();
        }
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    /**
     * Always false for this page.
     */
    @Override
    public boolean isCoolBoot() {
        return false;
    }

    @Override
    public String getProfileId() {
        return profileId;
    }

    /**
     * Loads the header and, when isTabListRequired is true, the tabs for profileId. A null result
     * or a null header leaves the view untouched but still frees the flag. With isTabListRequired
     * false, only the self flag, the header and the page id are refreshed, and no page-enter
     * report fires.
     */
    @Override
    public void requestUserInfo(final boolean isTabListRequired) {
        if (isLoadingUserInfo.compareAndSet(false, true)) {
            getUserInfoTask.execute(new BaseUserRequest(this.profileId),
                    new DefaultDisposableObserver<GetUserInfoTask.Response>() {
                        @Override
                        public void onNext(GetUserInfoTask.Response result) {
                            if (result != null && result.profileHeader != null) {
                                isMyProfile = result.profileHeader.isSelf;
                                view.setMyProfile(isMyProfile);
                                view.showUserInfoData(result.profileHeader);
                                boolean isWeMedia = result.profileHeader.isWemediaUser();
                                // Computed before the page-enter report and the tab setup, so
                                // getPageId already returns the new value when the view does them.
                                calculatePageId(isWeMedia, isMyProfile);
                                // Profiles that are not we-media pass an empty channel id to the
                                // tabs.
                                String wmChannelId = isWeMedia ? result.profileHeader.wemediaUserInfo.channelId : "";
                                if (isTabListRequired) {
                                    view.reportPageEnter();
                                    view.setProfileTabs(result.profileTabs, isMyProfile, isWeMedia, wmChannelId, result.profileHeader, result.initialPos);
                                }
                            }
                            isLoadingUserInfo.compareAndSet(true, false);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Cleared before the lifecycle check, so a load disposed by the
                            // lifecycle can still be retried later.
                            isLoadingUserInfo.compareAndSet(true, false);
                            if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                                return;
                            }
                            // Error types other than these three produce no view callback.
                            if (t instanceof AccountDeletedException) {
                                view.onAccountDeleted();
                            }
                            if (t instanceof ApiException) {
                                // Error code 41 goes to onChannelNotExist; an ApiException with
                                // any other code goes to onApiException.
                                if (((ApiException) t).errorCode == 41) {
                                    view.onChannelNotExist();
                                } else {
                                    view.onApiException();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Example: a we-media user viewing their own profile gets 155 and another user's gets 156; a
     * regular user's own profile gets 100 and someone else's gets 101.
     */
    private void calculatePageId(boolean isWeMediaUser, boolean isMyProfile) {
        if (isWeMediaUser) {
            pageId = isMyProfile ? 155 : 156;
        } else {
            pageId = isMyProfile ? 100 : 101;
        }
    }

    @Override
    public void showFollowingList(String userId) {
        Context context = getContext();
        if (context != null) {
            MyFollowedActivity.launchActivity(context, userId, AccountUtils.isMine(userId));
        }
    }

    @Override
    public void showFansList() {
        Context context = getContext();
        if (context != null) {
            UserFriendActivity.launchActivity(context, profileId, 1);
        }
    }

    /**
     * Returns null for a Fragment not attached to an activity, or for any other view type; callers
     * then skip the navigation.
     */
    private Context getContext() {
        if (view instanceof Activity) {
            return (Activity) view;
        } else if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        } else if (view instanceof View) {
            return ((View) view).getContext();
        }
        return null;
    }

    @Override
    public void editProfile() {
        Context context = getContext();
        if (context != null) {
            EditProfilePageActivity.launch(context);
            // The report is submitted only when a context was found, using the page id current at
            // that moment.
            new Report.Builder(916)
                    .page(pageId)
                    .submit();
        }
    }

    /**
     * Guest accounts go to light login first, and the follow then runs only from onLoginSuccess;
     * cancelling changes nothing. Signed-in accounts follow at once. Nothing happens when there is
     * no context.
     */
    @Override
    public void followFriend() {
        Context context = getContext();
        if (context != null) {
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            OnLoginStateListener onLoginStateListener = new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    _followFriend(profileId);
                }

                @Override
                public void onLoginCancel() {

                }
            };
            if (account.isGuestAccount()) {
                ApiServiceManager.get(AccountApiService.class)
                        .launchLightLoginActivityWithListener(context, onLoginStateListener,
                                -1, NormalLoginPosition.USER_PROFILE);
            } else {
                _followFriend(profileId);
            }
        }
    }

    /**
     * Follows the given id and keys every event on it. It posts (utk, true, false) first. Success
     * posts fans count 0 and then (utk, false, true, true); failure posts (utk, false, false,
     * true) and shows error tips. Report 917 is submitted as soon as the request starts, not on
     * success.
     */
    private void _followFriend(final String utk) {
        if (isChangingFollowingStatus.compareAndSet(false, true)) {
            EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, false));
            createFollowingTask.execute(new BaseUserRequest(utk), new DefaultDisposableObserver<List<UserFriend>>() {
                @Override
                public void onNext(List<UserFriend> userFriends) {
                    EventBus.getDefault().post(new UpdateFansCountEvent(utk, 0));
                    EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, true, true));
                    isChangingFollowingStatus.set(false);
                }

                @Override
                public void onError(Throwable t) {
                    // A lifecycle disposal returns before any event or tip is shown.
                    if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                        return;
                    }
                    EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, false, true));
                    isChangingFollowingStatus.set(false);
                    FollowingErrorTipsUtil.showErrorTips(t);
                }
            });
            new Report.Builder(917)
                    .page(pageId)
                    .submit();
        }
    }

    /**
     * isManually decides whether the fans-count event is posted, and it is passed as the last
     * argument of the final follow-state event. On failure the posted state goes back to followed
     * (true). Report 923 is submitted when the request starts.
     */
    public void unFollowFriend(final boolean isManually) {
        if (isChangingFollowingStatus.compareAndSet(false, true)) {
            EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, true, true));
            deleteFollowingTask.execute(new BaseUserRequest(this.profileId), new DefaultDisposableObserver<List<UserFriend>>() {
                @Override
                public void onNext(List<UserFriend> userFriends) {
                    if (isManually) {
                        EventBus.getDefault().post(new UpdateFansCountEvent(profileId, 1));
                    }
                    EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, false, false,
                            isManually));
                    isChangingFollowingStatus.set(false);
                }

                @Override
                public void onError(Throwable t) {
                    if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                        return;
                    }
                    EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, false, true,
                            isManually));
                    isChangingFollowingStatus.set(false);
                }
            });
            new Report.Builder(923)
                    .page(pageId)
                    .submit();
        }
    }

    /**
     * Non-manual variant, also used by addToBlacklist; it posts no fans-count update.
     */
    @Override
    public void unFollowFriend() {
        unFollowFriend(false);
    }

    /**
     * Shares the follow flag, so it is skipped while a follow or unfollow is in flight. A failed
     * query is reported as not following.
     */
    @Override
    public void requestFollowingStatus() {
        if (isChangingFollowingStatus.compareAndSet(false, true)) {
            EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, true, false));
            getFollowingStateTask.execute(new BaseUserRequest(profileId), new DefaultDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean isSubscribe) {
                    EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, false, isSubscribe));
                    isChangingFollowingStatus.set(false);
                }

                @Override
                public void onError(Throwable t) {
                    if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                        return;
                    }
                    EventBus.getDefault().post(new UpdateFollowStateEvent(profileId, false, false));
                    isChangingFollowingStatus.set(false);
                }
            });
        }
    }

    /**
     * On success it shows a prompt, marks the view as blacklisted and then unfollows without a
     * fans-count update. That unfollow is skipped if a follow-state change is already running. On
     * failure the view is reset to not blacklisted.
     */
    @Override
    public void addToBlacklist() {
        if (isChangingBlackListStatus.compareAndSet(false, true)) {
            addUserToBlackListUseCase.execute(new BaseUserRequest(profileId), new DefaultDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886198), true);
                    if (view != null) {
                        view.setIsInBlackList(true);
                    }
                    unFollowFriend();
                    isChangingBlackListStatus.set(false);
                }

                @Override
                public void onError(Throwable t) {
                    if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                        return;
                    }
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886196), true);
                    if (view != null) {
                        view.setIsInBlackList(false);
                    }
                    isChangingBlackListStatus.set(false);
                }
            });
        }
    }

    /**
     * Same flow as addToBlacklist but with no unfollow. On failure the view is put back to
     * blacklisted.
     */
    @Override
    public void removeFromBlacklist() {
        if (isChangingBlackListStatus.compareAndSet(false, true)) {
            removeUserFromBlackListUseCase.execute(new BaseUserRequest(profileId), new DefaultDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887643), true);
                    if (view != null) {
                        view.setIsInBlackList(false);
                    }
                    isChangingBlackListStatus.set(false);
                }

                @Override
                public void onError(Throwable t) {
                    if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                        return;
                    }
                    String failedMsg = ResourceUtil.getString(2131887642);
                    if (t instanceof BaseApiException) {
                        BaseApiException baseApiException = (BaseApiException) t;

                        //Api返回报错，优先显示Api返回的错误信息；如没有，则显示Task的错误信息
                        if (!TextUtils.isEmpty(baseApiException.apiErrorStr)) {
                            failedMsg = baseApiException.apiErrorStr;
                        } else if (!TextUtils.isEmpty(baseApiException.taskErrorStr)) {
                            failedMsg = baseApiException.taskErrorStr;
                        }
                    }
                    CustomizedToastUtil.showPrompt(failedMsg, true);
                    if (view != null) {
                        view.setIsInBlackList(true);
                    }
                    isChangingBlackListStatus.set(false);
                }
            });
        }
    }

    /**
     * Checks only the locally cached blacklist in the default user data; returns false when that
     * list is absent.
     */
    @Override
    public boolean isInBlackList() {
        Blacklist blacklist = GlobalDataCache.getInstance().getDefaultUserData().getBlacklist();
        return blacklist != null && blacklist.containUser(profileId);
    }

    /**
     * Unlike the other actions, this one has no in-flight guard, so repeated calls send repeated
     * requests. A false result, and any error other than a lifecycle disposal, both call
     * listener.failed; success passes null to listener.success.
     */
    @Override
    public void accuseUser(String type, final ActionListener listener) {
        DefaultDisposableObserver<Boolean> observer = new DefaultDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (listener != null) {
                    if (result) {
                        listener.success(null);
                    } else {
                        listener.failed();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                if (listener != null) {
                    listener.failed();
                }
            }
        };

        // Example: with utk null or empty the accusation targets profileId; with utk set it
        // targets utk.
        AccuseUserTask.Request request = AccuseUserTask.Request.createRequest(TextUtils.isEmpty(utk) ? profileId : utk, type);
        accuseUserTask.execute(request, observer);
    }

    private String getUtk() {
        return GlobalDataCache.getInstance().getActiveAccount().utk;
    }

    /**
     * Only AppCompatActivity and Fragment views count as lifecycle owners. A plain View, or an
     * Activity of another kind, yields null, and setView then leaves the tasks unbound.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        if (view instanceof AppCompatActivity) {
            return (LifecycleOwner) view;
        } else if (view instanceof Fragment) {
            return (LifecycleOwner) view;
        }
        return null;
    }

    /**
     * The lifecycle hooks do no work; the tasks receive the lifecycle owner in setView instead.
     */
    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
