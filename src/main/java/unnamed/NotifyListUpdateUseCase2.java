/*
 * Use case that tells the current updatable card-list repository its list has changed, then emits
 * one SimpleFactory value. The static runNotifyUpdate builds the use case from the repository held
 * by UpdatableRepositoryManager and runs it on the main thread, with a default observer that drops
 * the result.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@RefreshScope
public class NotifyListUpdateUseCase2 extends BaseUseCase<SingletonProvider2, SimpleFactory> {
    public final IUpdatableCardListRepository repository;

    @Inject
    public NotifyListUpdateUseCase2(IUpdatableCardListRepository repository,
                                    @UI Scheduler observeOnScheduler,
                                    @UI Scheduler subscribeOnScheduler) {
        // Arguments go to BaseUseCase in the order observe scheduler, then subscribe scheduler.
        super(observeOnScheduler, subscribeOnScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<SimpleFactory> buildUserCaseObservable(SingletonProvider2 singletonProvider) {
        // This call happens while the observable is being built, before anyone subscribes, so the
        // repository is notified even if the emitted value is never consumed.
        repository.notifyListHasUpdate();
        return Observable.just(SimpleFactory.create());
    }


    public static void runNotifyUpdate() {
        // Both schedulers are the Android main thread. peekRepository supplies whichever
        // repository the manager currently holds.
        new NotifyListUpdateUseCase2(
                UpdatableRepositoryManager.getInstance().peekRepository(),
                AndroidSchedulers.mainThread(),
                AndroidSchedulers.mainThread())
                .execute(SingletonProvider2.getInstance(), new DefaultDisposableObserver());
    }
}
