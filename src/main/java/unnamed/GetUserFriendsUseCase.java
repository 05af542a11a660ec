/*
 * Fetches one page of a user's follower list from the remote data source and maps it into a
 * FriendsResult with an error code. FriendsParams supplies the flag, page number and id array
 * passed to getUserFollowers. The response list and its more-pages flag become a success result
 * with code 0. Errors are turned into results rather than passed downstream, so subscribers never
 * see onError from this chain. Scheduling is left to the LifecycleUseCase base class through the
 * two schedulers.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.follow.data.entity.UserFollowerListEntity;
import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class GetUserFriendsUseCase extends LifecycleUseCase<GetUserFriendsUseCase.FriendsParams, GetUserFriendsUseCase.FriendsResult> {
    /**
     * Taken from the UserRemoteOperator singleton when the use case is created, not injected.
     */
    public final UserDataSource repository = UserRemoteOperator.getInstance();

    public GetUserFriendsUseCase(
            Scheduler subscribeScheduler,
            Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<FriendsResult> buildUserCaseObservable(FriendsParams params) {
        return repository
                .getUserFollowers(FriendsParams.hasFlag(params),
                        FriendsParams.page(params),
                        FriendsParams.ids(params))
                .flatMap(new Function<UserFollowerListEntity, ObservableSource<FriendsResult>>() {
                    @Override
                    public ObservableSource<FriendsResult> apply(@NonNull UserFollowerListEntity responseValue) {
                        return Observable.just(FriendsResult.success(responseValue.mFansList, responseValue.mHasMore));
                    }
                })
                .onErrorReturn(new Function<Throwable, FriendsResult>() {
                    @Override
                    public FriendsResult apply(@NonNull Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            return FriendsResult.error(exception.errorCode);
                        }
                        return FriendsResult.EMPTY;
                    }
                });
    }

    public static final class FriendsParams {
        public final boolean hasFlag;
        public final int page;
        public final String[] ids;

        /**
         * Builds a two-element id array in the order host, target.
         */
        public FriendsParams(String host, String target, boolean hasFlag, int page) {
            this.hasFlag = hasFlag;
            this.page = page;
            this.ids = new String[]{host, target};
        }

        /**
         * Single-user form: the id array has one element and the flag is always false.
         */
        public FriendsParams(String userId, int page) {
            this.hasFlag = false;
            this.ids = new String[]{userId};
            this.page = page;
        }

        public static boolean hasFlag(FriendsParams params) {
            return params.hasFlag;
        }

        public static int page(FriendsParams params) {
            return params.page;
        }

        public static String[] ids(FriendsParams params) {
            return params.ids;
        }

        public static FriendsParams of(String userId, int page) {
            return new FriendsParams(userId, page);
        }

        /**
         * ofUnflagged and ofFlagged differ only in the flag passed on to getUserFollowers.
         */
        public static FriendsParams ofUnflagged(String host, String target, int page) {
            return new FriendsParams(host, target, false, page);
        }

        public static FriendsParams ofFlagged(String host, String target, int page) {
            return new FriendsParams(host, target, true, page);
        }
    }

    public static final class FriendsResult {
        /**
         * A single instance returned for every failure that is not an ApiException.
         */
        public static FriendsResult EMPTY = new FriendsResult();
        /**
         * Starts at 1, which only EMPTY keeps; error sets the given code and success sets 0.
         */
        public int errorCode = 1;
        public List<UserFriend> friends;
        public boolean hasMore;

        public static FriendsResult error(int errorCode) {
            FriendsResult result = new FriendsResult();
            result.errorCode = errorCode;
            return result;
        }

        public static FriendsResult success(List<UserFriend> friends, boolean hasMore) {
            FriendsResult result = new FriendsResult();
            result.friends = friends;
            result.hasMore = hasMore;
            result.errorCode = 0;
            return result;
        }
    }
}
