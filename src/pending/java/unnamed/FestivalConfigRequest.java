package unnamed;

import com.wellatro.cleanmvp.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Fetches the message update counts from the repository. The request argument is ignored, so
 * callers pass null.
 */
public class FestivalConfigRequest extends UseCase<Object, MessageBatch> {
    public final CommentRepository repository;

    public FestivalConfigRequest(Scheduler threadScheduler, Scheduler postThreadScheduler,
                                 CommentRepository repository) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<MessageBatch> buildUserCaseObservable(Object request) {
        return repository.getItems();
    }
}
