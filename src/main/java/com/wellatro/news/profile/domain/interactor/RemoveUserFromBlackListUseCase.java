/*
 * Removes a user from the blacklist by sending the request's utk to the remote user operator and
 * returning its Boolean result as an observable, mirroring AddUserToBlackListUseCase.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RemoveUserFromBlackListUseCase extends AutoDisposalUseCase<BaseUserRequest, Boolean> {

    public final UserRemoteOperator repository;

    public RemoveUserFromBlackListUseCase(Scheduler threadScheduler,
                                          Scheduler postExecutionThread) {
        super(threadScheduler, postExecutionThread);
        // Obtained from UserRemoteOperator.getInstance() at construction instead of being passed
        // in.
        this.repository = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(BaseUserRequest request) {
        // Only utk is used; a null request fails with NullPointerException.
        return repository.removeUserFromBlackList(request.utk);
    }
}
