package unnamed;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.List;

public class UserFriendListUseCase extends LifecycleUseCase<FriendListParams, List<UserFriend>> {
    public final FriendRepository repository = ArticleRepository.getInstance();

    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public UserFriendListUseCase(Scheduler subscribeTaskScheduler, Scheduler resultTaskScheduler) {
        super(subscribeTaskScheduler, resultTaskScheduler);
    }

    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(FriendListParams params) {
        // The optional transformer is applied only when one is set. With none, the repository
        // stream is returned unchanged. The choice is made when the observable is built, so set
        // the transformer before that.
        return transformer != null ?
                repository.getFriends(params.userId)
                        .compose(transformer) :
                repository.getFriends(params.userId);
    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer) {
        this.transformer = transformer;
    }
}
