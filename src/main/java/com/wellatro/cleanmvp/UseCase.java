package com.wellatro.cleanmvp;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case ( Interactor in terms of Clean Architecture ).
 * This interface if responsible of both creating the correct observable to be
 * executed as well to notify a given DisposableObserver with the result.
 * Further more, it makes sure to dispose any resource adopted during the implementation
 * of the concrete use case.
 */
public abstract class UseCase<Request, Response> {

    private final CompositeDisposable mDisposables;
    public Scheduler mThreadScheduler, mPostThreadScheduler;

    public UseCase(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        mDisposables = new CompositeDisposable();
        // A null scheduler falls back to io() for the work and the Android main thread for
        // delivering results.
        mThreadScheduler = threadScheduler == null ? Schedulers.io() : threadScheduler;
        mPostThreadScheduler = postThreadScheduler == null ?
                AndroidSchedulers.mainThread() : postThreadScheduler;
    }

    /**
     * Builds the observable to be used by the use case. For example:
     *
     * return (Observable<Response>) getService().getFeedItems(request);
     *
     * Will be used by implementation to send the correct response type from the network layer
     */
    public abstract Observable<Response> buildUserCaseObservable(Request request);

    /**
     * The work runs on mThreadScheduler and results arrive on mPostThreadScheduler.
     * onTerminateDetach drops the links to the upstream and the observer once the stream ends or
     * is disposed. The result is tracked so that dispose() cancels it.
     */
    public void execute(Request params, DisposableObserver<Response> useCaseSubscriber) {
        addDisposable(
                buildUserCaseObservable(params)
                        .subscribeOn(mThreadScheduler)
                        .observeOn(mPostThreadScheduler)
                        .onTerminateDetach()
                        .subscribeWith(useCaseSubscriber));
    }

    public void execute(Request params) {
        // Runs the use case without a caller observer, with results going to a default observer.
        execute(params, new DefaultDisposableObserver<Response>());
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Unsubscribes from current {@link DisposableObserver}.
     */
    public void dispose() {
        // Once disposed, the composite disposes anything added later at once, so execute after
        // dispose() cancels straight away.
        if (!mDisposables.isDisposed()) mDisposables.dispose();
    }

    public boolean isDisposed() {
        return mDisposables.isDisposed();
    }
}
