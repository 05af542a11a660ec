package unnamed;

import com.wellatro.news.ui.follow.UserFriend;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.List;

public class FetchUserFriendsUseCase extends LifecycleUseCase<FriendListParams, List<UserFriend>> {
    public final FriendRepository repository;
    /**
     * Optional. A null transformer means the raw repository stream is returned.
     */
    public ObservableTransformer<List<UserFriend>, List<UserFriend>> transformer;

    public FetchUserFriendsUseCase(Scheduler scheduler, Scheduler scheduler2) {
        super(scheduler, scheduler2);
        this.repository = ArticleRepository.getInstance();
    }

    /**
     * The transformer is read when the observable is built. Setting it later does not affect
     * streams already built.
     */
    @Override
    public Observable<List<UserFriend>> buildUserCaseObservable(FriendListParams friendListParams) {
        if (this.transformer != null) {
            return this.repository.getFriends(friendListParams.query).compose(this.transformer);
        }
        return this.repository.getFriends(friendListParams.query);
    }

    public void setTransformer(ObservableTransformer<List<UserFriend>, List<UserFriend>> observableTransformer) {
        this.transformer = observableTransformer;
    }
}
