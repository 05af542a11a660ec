/*
 * Use case that asks the shared remote user source to unfollow the user identified by a request's
 * utk, emitting the friend list that call returns, optionally reshaped by a transformer.
 */
package com.wellatro.news.follow.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.List;

public class DeleteFollowingTask extends AutoDisposalUseCase<BaseUserRequest, List<UserFriend>> {
    public final UserDataSource mDataSource;
    /**
     * Optional stream stage supplied through setTransformer; null leaves the source output
     * untouched.
     */
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public DeleteFollowingTask(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);

        mDataSource = UserRemoteOperator.getInstance();
    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(BaseUserRequest params) {
        // Checked at build time, so a transformer set later applies only to the next execution,
        // not to one already running.
        if (transformer != null) {
            return mDataSource.deleteOldFollowing(params.utk).compose(transformer);
        }
        return mDataSource.deleteOldFollowing(params.utk);
    }
}
