package unnamed;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.List;

public class UserFriendsUseCase extends LifecycleUseCase<FriendListParams, List<UserFriend>> {
    public final FriendRepository repository = ArticleRepository.getFriendRepository();
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public UserFriendsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(FriendListParams params) {
        // With no transformer, the repository stream is returned unchanged.
        if (transformer != null) {
            return repository.getUserFriends(params.userId)
                    .compose(transformer);
        } else {
            return repository.getUserFriends(params.userId);
        }

    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer) {
        this.transformer = transformer;
    }
}
