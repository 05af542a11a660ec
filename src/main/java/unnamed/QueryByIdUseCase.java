/*
 * Builds an observable that adds one user, named by the request's utk, to the blacklist through
 * the UserRemoteOperator singleton; the two schedulers go unchanged to LifecycleUseCase.
 */
package unnamed;

import com.wellatro.news.follow.data.source.UserRemoteOperator;
import com.wellatro.news.profile.data.model.BaseUserRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class QueryByIdUseCase extends LifecycleUseCase<BaseUserRequest, Boolean> {

    public final UserRemoteOperator repository;

    public QueryByIdUseCase(Scheduler exec, Scheduler poster) {
        super(exec, poster);
        // The repository is fetched once per use case and reused by every observable it builds.
        repository = UserRemoteOperator.getInstance();
    }

    /**
     * Only the utk is read from the params; other fields are ignored.
     */
    @Override
    public Observable<Boolean> buildUserCaseObservable(BaseUserRequest params) {
        String utk = params.utk;
        return repository.addUserToBlackList(utk);
    }
}
