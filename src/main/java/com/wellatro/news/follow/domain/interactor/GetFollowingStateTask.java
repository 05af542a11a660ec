/*
 * Use case that emits whether the active signed-in account follows the user given by a request's
 * utk. It fetches the active account's following list remotely and scans it; with no active
 * account or an empty account utk it emits false at once, with no network call.
 */
package com.wellatro.news.follow.domain.interactor;

import android.text.TextUtils;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class GetFollowingStateTask extends AutoDisposalUseCase<BaseUserRequest, Boolean> {
    public final UserRemoteOperator mDataSource;

    public GetFollowingStateTask(@NonNull Scheduler threadScheduler, @NonNull Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);

        mDataSource = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(final BaseUserRequest params) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (null == account || TextUtils.isEmpty(account.utk)) {
            return Observable.just(false);
        }

        // The list fetched belongs to the active account; params.utk is only the target matched
        // against each entry.
        return mDataSource.getUserFollowings(account.utk).flatMap(new Function<List<UserFriend>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull List<UserFriend> userFriends) {
                String utk = params.utk;
                // Stops at the first match; null entries are skipped and an empty list yields
                // false. TextUtils.equals treats two nulls as equal, so a null params.utk matches
                // an entry whose mUtk is null.
                for(UserFriend follower : userFriends) {
                    if (follower != null && TextUtils.equals(utk, follower.mUtk)) {
                        return Observable.just(true);
                    }
                }

                return Observable.just(false);
            }
        });
    }
}
