/*
 * Wraps one accuse-user call as an auto-disposing use case. A Request carries the utk and the
 * reason text, and buildUserCaseObservable hands both to the user data source, returning its
 * Boolean observable. The two schedulers are passed straight to the base class.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AccuseUserTask extends AutoDisposalUseCase<AccuseUserTask.Request, Boolean> {

    /**
     * Taken from UserRemoteOperator.getInstance() when the field is initialised, not passed in, so
     * callers cannot supply a different source.
     */
    public final UserDataSource mDataSource = UserRemoteOperator.getInstance();

    public AccuseUserTask(Scheduler threadScheduler,
                          Scheduler postExecutionThread) {
        super(threadScheduler, postExecutionThread);
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(Request request) {
        // Both request fields are passed through unchanged; a null request throws
        // NullPointerException here.
        return mDataSource.accuseUser(request.mUtk, request.mReason);
    }

    public static final class Request {
        public final String mUtk;
        public final String mReason;

        public Request(String utk, String reason) {
            mUtk = utk;
            mReason = reason;
        }

        /**
         * Static shortcut with the same effect as calling the constructor.
         */
        public static Request createRequest(String utk, String reason) {
            return new Request(utk, reason);
        }
    }

}
