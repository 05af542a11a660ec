/*
 * Use case that loads one page of a user's followers from the shared remote source and folds every
 * outcome into a Result value. A Request picks the lookup: by utk alone, or by a user name or
 * nickname paired with a user id, plus a skip offset for paging. Success copies the entity's list
 * and has-more flag into a Result with error code 0; an ApiException becomes a Result carrying its
 * code, and any other error becomes the shared EMPTY_RESULT, so failures from the source arrive as
 * values, not through onError.
 */
package com.wellatro.news.follow.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.follow.data.entity.UserFollowerListEntity;
import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class FetchFollowerTask extends AutoDisposalUseCase<FetchFollowerTask.Request, FetchFollowerTask.Result> {
    public final UserDataSource mDataSource;

    public static final class Request {
        /**
         * False for utk lookups and for nickname lookups; true only when mParams holds a user
         * name.
         */
        public final boolean mbUseUserName;
        public final int mSkipCount;
        /**
         * Either one element, the utk, or two, the name and then the user id, passed as given to
         * getUserFollowers.
         */
        public final String[] mParams;

        public Request(String utk, int skip) {
            mbUseUserName = false;
            mParams = new String[]{utk};
            mSkipCount = skip;

        }

        public Request(String userNameOrNickName, String userId, boolean isUserName, int skip) {
            mbUseUserName = isUserName;
            mSkipCount = skip;
            mParams = new String[]{userNameOrNickName, userId};
        }

        public static Request createRequest(String utk, int skip) {
            return new Request(utk, skip);
        }

        public static Request createRequestForUserName(String userNickName, String userId, int skip) {
            return new Request(userNickName, userId, true, skip);
        }

        public static Request createRequestForNickName(String userNickName, String userId, int skip) {
            return new Request(userNickName, userId, false, skip);
        }
    }

    public static final class Result {
        public Result() {
        }

        public static Result createResult(List<UserFriend> followerList, boolean hasMore) {
            Result result = new Result();
            result.mFollowerList = followerList;
            result.mHasMore = hasMore;
            result.mErrorCode = 0;

            return result;
        }

        public static Result createResult(int error) {
            Result result = new Result();
            result.mErrorCode = error;

            return result;
        }

        public static Result EMPTY_RESULT = new Result();

        /**
         * Defaults to 1, so a Result made without createResult, EMPTY_RESULT included, reads as a
         * failure with a null follower list.
         */
        public int mErrorCode = 1;
        public List<UserFriend> mFollowerList;
        public boolean mHasMore;
    }

    public FetchFollowerTask(@NonNull Scheduler threadScheduler, @NonNull Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);

        mDataSource = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Result> buildUserCaseObservable(Request params) {
        return mDataSource.getUserFollowers(params.mbUseUserName, params.mSkipCount, params.mParams)
                .flatMap(new Function<UserFollowerListEntity, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(@NonNull UserFollowerListEntity userFollowerListEntity) {
                        // Each entity maps to exactly one Result; mFansList is passed through as
                        // it is, so the presenter's null check on the list still matters.
                        return Observable.just(Result.createResult(userFollowerListEntity.mFansList, userFollowerListEntity.mHasMore));
                    }
                })
                .onErrorReturn(new Function<Throwable, Result>() {
                    @Override
                    public Result apply(@NonNull Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            return Result.createResult(((ApiException) throwable).errorCode);
                        }
                        return Result.EMPTY_RESULT;
                    }
                });
    }
}
