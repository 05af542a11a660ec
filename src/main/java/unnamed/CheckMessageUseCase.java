package unnamed;

import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Emits the repository's remove-from-black-list result for the utk carried in the params.
 */
public class CheckMessageUseCase extends LifecycleUseCase<BaseUserRequest, Boolean> {

    public final UserRemoteOperator repository;

    public CheckMessageUseCase(Scheduler subscribeScheduler,
                                Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        repository = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(BaseUserRequest friendListParams) {
        // The params' utk is passed as the type; null params throws here.
        String type = friendListParams.utk;
        return repository.removeUserFromBlackList(type);
    }
}
