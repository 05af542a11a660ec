package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class QueryByIdUseCase extends LifecycleUseCase<FriendListParams, Boolean> {

    public final ArticleRepository repository;

    public QueryByIdUseCase(Scheduler exec, Scheduler poster) {
        super(exec, poster);
        repository = ArticleRepository.getInstance();
    }

    /**
     * Only the document id is read from the params; other fields are ignored.
     */
    @Override
    public Observable<Boolean> buildUserCaseObservable(FriendListParams params) {
        String docId = params.docId;
        return repository.queryById(docId);
    }
}
