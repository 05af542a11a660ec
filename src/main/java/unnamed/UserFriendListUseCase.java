/*
 * Builds the friend-list request as an observable from the remote user source's deleteOldFollowing
 * call, keyed by the request's utk, and passes it through an optional transformer set by the
 * caller.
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

public class UserFriendListUseCase extends LifecycleUseCase<BaseUserRequest, List<UserFriend>> {
    public final UserDataSource repository = UserRemoteOperator.getInstance();

    /**
     * Null by default; if it is set before the observable is built, it is composed onto the
     * stream, otherwise the raw stream is returned.
     */
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public UserFriendListUseCase(Scheduler subscribeTaskScheduler, Scheduler resultTaskScheduler) {
        super(subscribeTaskScheduler, resultTaskScheduler);
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(BaseUserRequest params) {
        return transformer != null ?
                repository.deleteOldFollowing(params.utk)
                        .compose(transformer) :
                repository.deleteOldFollowing(params.utk);
    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer) {
        this.transformer = transformer;
    }
}
