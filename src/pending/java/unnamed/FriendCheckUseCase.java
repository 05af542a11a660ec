package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Emits true only when params.utk equals the mUtk of a friend that the signed-in account follows;
 * any other case gives false.
 */
public class FriendCheckUseCase extends LifecycleUseCase<FriendListParams, Boolean> {
    public final ArticleRepository friendRepository;

    public FriendCheckUseCase(Scheduler ioScheduler, Scheduler uiScheduler) {
        super(ioScheduler, uiScheduler);
        this.friendRepository = ArticleRepository.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(final FriendListParams params) {
        // With no account or an empty accountId, this returns false at once and the repository is
        // never queried.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account == null || TextUtils.isEmpty(account.accountId)) {
            return Observable.just(false);
        }
        return friendRepository.getFollowingFriends(account.accountId).flatMap(new Function<List<UserFriend>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull List<UserFriend> userFriends) {
                String source = params.utk;
                for (UserFriend friend : userFriends) {
                    // Null entries are skipped. TextUtils.equals treats two nulls as equal, so a
                    // null utk matches a friend whose mUtk is also null.
                    if (friend != null && TextUtils.equals(source, friend.mUtk)) {
                        return Observable.just(true);
                    }
                }
                return Observable.just(false);
            }
        });
    }
}
