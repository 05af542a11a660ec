/*
 * Turns an InteractiveFlag into the repository's page of items, passing only the flag's
 * interactive value. The two schedulers go unchanged to BaseUseCase.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AdDataUseCase extends BaseUseCase<InteractiveFlag, MessageBatch> {

    public final ItemSource2 repository;

    public AdDataUseCase(Scheduler executeScheduler, Scheduler postExecuteScheduler, ItemSource2 repository) {
        super(executeScheduler, postExecuteScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<MessageBatch> buildUserCaseObservable(InteractiveFlag loadDataFlag) {
        return repository.getItemsPage(loadDataFlag.interactive);
    }
}
