/*
 * Adds a user to the blacklist by passing the request's utk to the remote user operator. It
 * exposes the operator's Boolean result as an observable for the auto-disposing use case base.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AddUserToBlackListUseCase extends AutoDisposalUseCase<BaseUserRequest, Boolean> {

    public final UserRemoteOperator dataSource;

    public AddUserToBlackListUseCase(Scheduler threadScheduler,
                                     Scheduler postExecutionThread) {
        super(threadScheduler, postExecutionThread);
        // The operator comes from UserRemoteOperator.getInstance() rather than a constructor
        // argument, so it cannot be swapped per task.
        this.dataSource = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(BaseUserRequest request) {
        // Only utk is read from the request; a null request throws NullPointerException.
        return dataSource.addUserToBlackList(request.utk);
    }
}
