package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Emits the repository's message-check result for the id carried in the params.
 */
public class CheckMessageUseCase extends LifecycleUseCase<FriendListParams, Boolean> {

    public final ArticleRepository repository;

    public CheckMessageUseCase(Scheduler subscribeScheduler,
                                Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        repository = ArticleRepository.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(FriendListParams friendListParams) {
        // The params' id is passed as the type; null params throws here.
        String type = friendListParams.id;
        return repository.checkMessage(type);
    }
}
