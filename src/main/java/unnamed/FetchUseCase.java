/*
 * Use case that builds a MessageBatch stream for an InteractiveFlag by passing the flag's
 * interactive value to the repository's getItemsAt; both schedulers go straight to BaseUseCase.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class FetchUseCase extends BaseUseCase<InteractiveFlag, MessageBatch> {
    public final ItemSource2 repository;

    public FetchUseCase(Scheduler userCaseScheduler,
                           Scheduler postExecutionScheduler,
                           ItemSource2 repository) {
        super(userCaseScheduler, postExecutionScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<MessageBatch> buildUserCaseObservable(InteractiveFlag flag) {
        return repository.getItemsAt(flag.interactive);
    }
}
