/*
 * Tells CardListOperations that the card list has changed, then emits a single SimpleFactory
 * value; the base class gets both UI-annotated schedulers, and the SingletonProvider2 argument is
 * not read.
 */
package unnamed;

import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class NotifyListUpdateUseCase extends BaseUseCase<SingletonProvider2, SimpleFactory> {
    public final CardListOperations listManager;

    @Inject
    public NotifyListUpdateUseCase(CardListOperations listManager, @UI Scheduler mainScheduler, @UI Scheduler postScheduler) {
        super(mainScheduler, postScheduler);
        this.listManager = listManager;
    }

    @Override
    public Observable<SimpleFactory> buildUserCaseObservable(SingletonProvider2 singletonProvider) {
        // This runs while the observable is built, not when it is subscribed, so the notification
        // fires even if nothing subscribes.
        listManager.notifyListHasUpdate();
        return Observable.just(SimpleFactory.create());
    }
}
