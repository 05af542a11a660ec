/*
 * Drives a follow or fan list screen: it loads users into the view, follows a chosen user and
 * opens profiles. start registers with EventBus and calls refresh. refresh picks loadFollowList
 * when the view's page type is 0 and loadSearchList otherwise, and both report back through view
 * callbacks. The userId, query fields and offset are shared state, set by the caller and read by
 * isSelf, the title and both loaders. A team-change event swaps the user id and reloads.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;

/**
 * 好友关注列表页面的Presenter
 */
public class FollowListPresenter implements FollowActionHub {

    @NonNull
    public final FollowListView view;

    // UseCases
    public final GetUserFriendsUseCase fetchUseCase;
    /**
     * Runs the follow request; it is created once in the constructor, unlike the per-load
     * follow-list use case.
     */
    public final UserFriendsUseCase followUseCase;
    /**
     * Replaced on each loadFollowList call with a use case built for the current userId; only the
     * latest is kept.
     */
    public FetchUserFriendsUseCase currentTask;


    /**
     * When non-empty, it takes priority over the query fields in both isSelf and loadSearchList.
     */
    public String userId;
    public String queryName;
    public String queryKey;
    public String queryValue;
    /**
     * Paging position for loadSearchList; 0 marks the first page. This class only ever increases
     * it.
     */
    public int offset;

    /**
     * One flag guards both refresh() and followUser(). While either is in flight, the other
     * returns at once. It is cleared from request callbacks, or when no request can be made.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Sent with every action report from this presenter.
     */
    public int fromPage = 0;

    public FollowListPresenter(@NonNull FollowListView view) {
        this.view = view;
        // The presenter registers itself with the view as soon as it is built, so the view can
        // call back into it.
        this.view.setPresenter(this);
        fetchUseCase = FollowUseCases.provideGetUserFriendsUseCase();
        followUseCase = FollowUseCases.provideUserFriendsUseCase();
    }

    @Override
    public void refresh() {
        //正在加载时不重复刷新
        if (loading.get()) {
            return;
        }

        loading.set(true);

        this.view.setLoadingIndicator(true);

        // Page type 0 loads the follow list for userId; any other value runs the paged search by
        // userId or query fields.
        if (this.view.getPageType() == 0) {
            loadFollowList();
        } else {
            loadSearchList();
        }
    }

    @Override
    public void onResume() {
        // The follow list reloads on resume only while AudioPlaybackState reports playing. That
        // state is cleared first, so later resumes do not reload again until it is set again.
        if (AudioPlaybackState.isPlaying() && this.view.getPageType() == 0) {
            AudioPlaybackState.setPlaying(false);
            refresh();
        }
    }

    @Override
    public boolean isMyPage() {
        // True only on the fans page type for the active account.
        return this.view.getPageType() == 1 && isSelf();
    }

    public final boolean isSelf() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // With a userId, the check compares it against the account's utk; otherwise the account's
        // numeric userId, as text, is compared with queryValue. Example: account userId 42 and
        // queryValue "42" gives true.
        if (!TextUtils.isEmpty(userId)) {
            return TextUtils.equals(account.utk, userId);
        }

        return TextUtils.equals(String.valueOf(account.userId), queryValue);
    }

    @Override
    public void destroy() {
        // Checking registration first lets destroy run even when start returned early without
        // registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void follow(@NonNull UserFriend userFriend, FollowStateListener callback) {
        // A user without a utk cannot be followed: the call returns with no callback, no request
        // and no report.
        if (TextUtils.isEmpty(userFriend.mUtk)) {
            return;
        }
        followUser(new BaseUserRequest(userFriend.mUtk), callback);
    }

    @Override
    public void openProfile(UserFriend userFriend) {
        // Only a Fragment view can supply the Activity needed to launch the profile; other view
        // types do nothing.
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                ProfileFeedActivityV2.launchActivity(activity, userFriend.mUtk);

                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                // Report code 910 is used for the active account's own profile and 913 for anyone
                // else.
                new UserActionReporter.Builder(TextUtils.equals(userFriend.mUtk, account.utk) ? 910 : 913)
                        .fromPage(fromPage)
                        .report();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Only team-change events whose old id matches the current userId switch to the new id and
        // reload; all other events are ignored.
        if (event instanceof UserTeamChangeEvent) {
            UserTeamChangeEvent userTeamChangeEvent = (UserTeamChangeEvent) event;
            if (TextUtils.equals(userTeamChangeEvent.oldUserId, userId)) {
                userId = userTeamChangeEvent.newUserId;
                refresh();
            }
        }
    }

    @Override
    public void start() {
        // A view that is no longer alive gets neither the event subscription nor a load.
        if (!view.isAlive()) return;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
    }

    //每页标题命名
    @Override
    public int getTitleRes() {

        if (this.view.getPageType() == 0) {
            return isSelf() ? R.string.self_follow_list : R.string.other_follow_list;
        } else {
            return isSelf() ? R.string.self_fans_list : R.string.other_fans_list;
        }
    }

    /**
     * 关注好友
     */
    public final void followUser(BaseUserRequest requestValue, FollowStateListener callback) {
        // When blocked here, the callback is not told and the 917 report is not sent.
        if (loading.get()) {
            return;
        }

        loading.set(true);

        final String userKey = requestValue.utk;

        if (null != callback) {
            // The second argument is true only here, before the request; onError later sends
            // false,false and onNext sends false,true.
            callback.onFollowStateChanged(userKey, true, false);
        }

        followUseCase.execute(requestValue, new DefaultDisposableObserver<List<UserFriend>>() {

            @Override
            public void onError(Throwable e) {
                // Disposal at the end of the lifecycle is not treated as a failure: it produces no
                // callback and no error message.
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }

                loading.set(false);
                if (null != callback) {
                    callback.onFollowStateChanged(userKey, false, false);
                }
                FollowErrorHandler.showFollowError(e);
            }

            @Override
            public void onNext(List<UserFriend> userFriends) {
                view.setLoadingIndicator(false);
                loading.set(false);
                CustomizedToastUtil.showPrompt("关注好友成功", true);
                if (null != callback) {
                    callback.onFollowStateChanged(userKey, false, true);
                }

            }
        });

        // The follow report goes out as soon as the request starts, before any result arrives.
        new UserActionReporter.Builder(917)
                .fromPage(fromPage)
                .report();
    }

    public final void loadSearchList() {
        // Parameters are chosen in priority order: userId, then queryName with queryValue, then
        // queryKey with queryValue, each with the current offset. Example: empty userId and
        // queryName, queryKey "k" and queryValue "v" selects forQueryKey.
        GetUserFriendsUseCase.FriendsParams friendsParams = null;
        if (!TextUtils.isEmpty(userId)) {
            friendsParams = GetUserFriendsUseCase.FriendsParams.forUserId(userId, offset);
        } else if (!TextUtils.isEmpty(queryName) && !TextUtils.isEmpty(queryValue)) {
            friendsParams = GetUserFriendsUseCase.FriendsParams.forQueryName(queryName, queryValue, offset);
        } else if (!TextUtils.isEmpty(queryKey) && !TextUtils.isEmpty(queryValue)) {
            friendsParams = GetUserFriendsUseCase.FriendsParams.forQueryKey(queryKey, queryValue, offset);
        }

        // With no usable parameters, debug builds show a prompt, and the indicator and flag are
        // cleared so a later refresh can run.
        if (friendsParams == null) {
            if (CommonModule.getInstance().isDebugEnv()) {
                CustomizedToastUtil.showPrompt("参数有误", false);
            }
            view.setLoadingIndicator(false);
            loading.set(false);
            return;
        }

        fetchUseCase.execute(friendsParams, new DefaultDisposableObserver<GetUserFriendsUseCase.FriendsResult>() {

            @Override
            public void onNext(GetUserFriendsUseCase.FriendsResult result) {
                view.setLoadingIndicator(false);
                loading.set(false);
                // Code 0 is success; any other code shows the empty view and is passed to
                // showError.
                if (result.code == 0) {
                    view.setEmptyView(false);
                    // The third argument is true only for the page loaded at offset 0, because
                    // offset grows only after this call. Example: offset 0 with 20 friends passes
                    // true, then offset becomes 20 and the next page passes false.
                    view.showFollowList(result.friends, result.hasMore, offset == 0);
                    // Grows by the size of the page just returned. A null list adds nothing.
                    offset += result.friends != null ? result.friends.size() : 0;
                } else {
                    view.setEmptyView(true);
                    view.showError(result.code);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
                loading.set(false);
                // Every error, lifecycle disposal included, shows the empty view here; unlike
                // loadFollowList, no error code is shown.
                view.setEmptyView(true);
            }
        });

    }


    public final void loadFollowList() {

        // A new use case is built for the current userId on every load.
        currentTask = FollowUseCases.provideFetchUserFriendsUseCase(userId);

        currentTask.execute(new BaseUserRequest(userId), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                view.setLoadingIndicator(false);
                loading.set(false);
                view.setEmptyView(true);
                // Only an ApiException carries a code to show; other errors leave just the empty
                // view.
                if (e instanceof ApiException) {
                    view.showError(((ApiException) e).errorCode);
                }
            }

            @Override
            public void onNext(List<UserFriend> item) {
                view.setLoadingIndicator(false);
                loading.set(false);
                view.setEmptyView(false);
                // The follow list arrives in one piece: the last two arguments are false and true,
                // like a first search page with nothing more to load.
                view.showFollowList(item, false, true);
            }
        });
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setUserId(String userId) {
        // Choosing a userId clears every query field so the userId branch wins in isSelf and
        // loadSearchList; offset keeps its value.
        this.userId = userId;
        queryName = "";
        queryValue = "";
        queryKey = "";
    }

}
