/*
 * Activity-scoped use case, injected with its API and two schedulers, whose observable is simply
 * the API's submit call for the given card parameters.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@ActivityScope
public class CardOperationUseCase extends LifecycleUseCase<CardParams, Void> {

    public ComicApi repository;

    @Inject
    public CardOperationUseCase(ComicApi repository, Scheduler subscribeTaskScheduler, Scheduler resultTaskScheduler) {
        super(subscribeTaskScheduler, resultTaskScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<Void> buildUserCaseObservable(CardParams params) {
        return repository.submit(params);
    }
}
