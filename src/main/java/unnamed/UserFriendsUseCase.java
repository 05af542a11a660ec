/*
 * Fetches a list of UserFriend for the request's utk through createNewFollowing on the remote user
 * data source. An optional transformer, set beforehand, is composed onto the stream. Both
 * schedulers are handed to LifecycleUseCase.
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

public class UserFriendsUseCase extends LifecycleUseCase<BaseUserRequest, List<UserFriend>> {
    /**
     * Taken from the UserRemoteOperator singleton when the use case is constructed.
     */
    public final UserDataSource repository = UserRemoteOperator.getInstance();
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public UserFriendsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(BaseUserRequest params) {
        // The transformer is read each time the observable is built, so setTransformer affects
        // only builds made after it. With none set, the repository stream is returned unchanged.
        if (transformer != null) {
            return repository.createNewFollowing(params.utk)
                    .compose(transformer);
        } else {
            return repository.createNewFollowing(params.utk);
        }

    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer) {
        this.transformer = transformer;
    }
}
