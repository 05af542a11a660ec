/*
 * Runs a use case's observable on the schedulers given to BaseUseCase and ties its subscription to
 * an Android lifecycle. A LifecycleAwareSubject is registered as an observer of the owner's
 * Lifecycle, either from the constructor or from setLifecycleOwner. execute then composes each
 * stream with a LifecycleTransformer fed by that subject's events and the optional end event, and
 * hands the resulting disposable to addDisposable.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.rxlifecycle.LifecycleAwareSubject;
import com.wellatro.rxlifecycle.LifecycleEvent;
import com.wellatro.rxlifecycle.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableObserver;

public abstract class LifecycleUseCase<Request, Response> extends BaseUseCase<Request, Response> {

    private final LifecycleAwareSubject lifecycleObservable = new LifecycleAwareSubject();

    private LifecycleEvent endEvent;

    public LifecycleUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObservable);
        }
    }

    @Override
    public void execute(Request request, DisposableObserver<Response> DisposableObserver) {
        final Observable<Response> observable = this.buildUserCaseObservable(request);
        addDisposable(observable.compose(new LifecycleTransformer<>(lifecycleObservable
                .getObservable(), endEvent))
                .subscribeOn(mThreadScheduler)
                .observeOn(mPostThreadScheduler)
                .subscribeWith(DisposableObserver));
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObservable);
        }
    }

    /**
     * Only streams built by later execute calls see this value, because execute reads endEvent
     * when it creates the transformer. A null value is passed through unchanged.
     */
    public void specifyEndLifecycleEvent(LifecycleEvent event) {
        endEvent = event;
    }

    public LifecycleUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
    }

}
