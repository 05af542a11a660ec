/*
 * Use case whose observable comes from the controller's submitFeedback for the given
 * TagListConfig. The executor and post-executor schedulers are passed on to LifecycleUseCase.
 */
package unnamed;

import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class RefreshUseCase2 extends LifecycleUseCase<TagListConfig, Void> {

    public ThemeChannelListController repository;

    @Inject
    public RefreshUseCase2(
            ThemeChannelListController repository,
            Scheduler executorScheduler,
            Scheduler postExecutorScheduler) {
        super(executorScheduler, postExecutorScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<Void> buildUserCaseObservable(TagListConfig params) {
        // Each build calls submitFeedback again with the params it is given.
        return repository.submitFeedback(params);
    }

}
