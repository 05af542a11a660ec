/*
 * Runs an Observable built by a subclass for each request, subscribing on a worker scheduler and
 * delivering on a result scheduler. Every subscription goes into one CompositeDisposable, so
 * dispose() cancels them all together. Subclasses supply buildUserCaseObservable; callers use
 * execute and later dispose.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseUseCase<Request, Response> {
    /**
     * Once disposed, this composite disposes anything added to it later, so an execute after
     * dispose() cancels its new subscription at once.
     */
    private final CompositeDisposable mDisposables;
    public Scheduler mThreadScheduler;
    public Scheduler mPostThreadScheduler;

    /**
     * A null scheduler falls back to Schedulers.io() for the work and the Android main thread for
     * delivery.
     */
    public BaseUseCase(Scheduler mThreadScheduler, Scheduler mPostThreadScheduler) {
        this.mDisposables = new CompositeDisposable();
        if (mThreadScheduler == null) {
            mThreadScheduler = Schedulers.io();
        }

        if (mPostThreadScheduler == null) {
            mPostThreadScheduler = AndroidSchedulers.mainThread();
        }

        this.mThreadScheduler = mThreadScheduler;
        this.mPostThreadScheduler = mPostThreadScheduler;
    }

    public void addDisposable(Disposable disposable) {
        this.mDisposables.add(disposable);
    }

    public void dispose() {
        if (!this.mDisposables.isDisposed()) {
            this.mDisposables.dispose();
        }
    }

    public void execute(Request request, DisposableObserver<Response> usecaseObserver) {
        Observable<Response> observable = this.buildUserCaseObservable(request);
        // onTerminateDetach drops the chain's references to the observer once the stream ends or
        // is disposed; subscribeWith returns the same observer, which is what gets tracked.
        this.addDisposable(observable.subscribeOn(this.mThreadScheduler).observeOn(this.mPostThreadScheduler).onTerminateDetach().subscribeWith(usecaseObserver));
    }

    public boolean isDisposed() {
        return this.mDisposables.isDisposed();
    }

    /**
     * Uses a DefaultDisposableObserver when the caller does not need the result.
     */
    public void execute(Request request) {
        this.execute(request, new DefaultDisposableObserver<Response>());
    }

    public abstract Observable<Response> buildUserCaseObservable(Request request);
}
