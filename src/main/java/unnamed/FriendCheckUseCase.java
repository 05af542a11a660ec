/*
 * Emits whether the active account follows the user named by a request's utk. It fetches the
 * account's followings from UserRemoteOperator and searches them, on the schedulers given to
 * LifecycleUseCase.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.text.TextUtils;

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

public class FriendCheckUseCase extends LifecycleUseCase<BaseUserRequest, Boolean> {
    public final UserRemoteOperator friendRepository;

    public FriendCheckUseCase(Scheduler ioScheduler, Scheduler uiScheduler) {
        super(ioScheduler, uiScheduler);
        this.friendRepository = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(final BaseUserRequest params) {
        // With no account or an empty utk, this returns false at once and the repository is
        // never queried.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account == null || TextUtils.isEmpty(account.utk)) {
            return Observable.just(false);
        }
        // Compares params.utk with each non-null friend's mUtk using TextUtils.equals. It emits
        // true at the first match and false after a full scan, so an empty list gives false. For
        // example, utk "b" checked against friends "a" then "b" stops at the second.
        return friendRepository.getUserFollowings(account.utk).flatMap(new Function<List<UserFriend>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull List<UserFriend> userFriends) {
                String source = params.utk;
                for (UserFriend friend : userFriends) {
                    if (friend != null && TextUtils.equals(source, friend.mUtk)) {
                        return Observable.just(true);
                    }
                }
                return Observable.just(false);
            }
        });
    }
}
