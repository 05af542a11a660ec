/*
 * Use case that loads the accounts a user follows from the remote user source, keyed by the
 * request's utk, using the two schedulers handed to LifecycleUseCase. An optional transformer set
 * through setTransformer is composed onto that stream. It is read each time the observable is
 * built, so it affects only builds made after it is set.
 */
package unnamed;

import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.List;

public class FetchUserFriendsUseCase extends LifecycleUseCase<BaseUserRequest, List<UserFriend>> {
    public final UserDataSource repository;
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public FetchUserFriendsUseCase(Scheduler scheduler, Scheduler scheduler2) {
        super(scheduler, scheduler2);
        // The repository comes from the UserRemoteOperator singleton, not from a constructor
        // argument.
        this.repository = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(BaseUserRequest friendListParams) {
        if (this.transformer != null) {
            // A null request throws here when utk is read.
            return this.repository.getUserFollowings(friendListParams.utk).compose(this.transformer);
        }
        return this.repository.getUserFollowings(friendListParams.utk);
    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> observableTransformer) {
        this.transformer = observableTransformer;
    }
}
