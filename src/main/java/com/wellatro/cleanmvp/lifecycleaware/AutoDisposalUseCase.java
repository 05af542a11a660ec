/*
 * Ties each run of the base use case to lifecycle events. A LifecycleAwareSubject observes the
 * owner's lifecycle, and execute composes a LifecycleTransformer over that event stream and the
 * chosen end event before scheduling and subscribing. The owner can be given in the constructor or
 * later through setLifecycleOwner. Call specifyEndLifecycleEvent before execute for it to apply to
 * that run.
 */
package com.wellatro.cleanmvp.lifecycleaware;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.rxlifecycle.LifecycleAwareSubject;
import com.wellatro.rxlifecycle.LifecycleEvent;
import com.wellatro.rxlifecycle.LifecycleTransformer;

import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableObserver;

/**
 * A auto disposal UseCase according to lifecycle.
 *
 */

public abstract class AutoDisposalUseCase<Request, Response> extends UseCase<Request, Response> {
    private final LifecycleAwareSubject lifecycleObservable;
    /**
     * Read at each execute, so a change affects only later runs; null until
     * specifyEndLifecycleEvent is called.
     */
    private LifecycleEvent endEvent;

    public AutoDisposalUseCase(LifecycleOwner lifecycleOwner,
                               Scheduler threadScheduler,
                               Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        lifecycleObservable = new LifecycleAwareSubject();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObservable);
        }
    }

    public AutoDisposalUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        lifecycleObservable = new LifecycleAwareSubject();
    }

    public void specifyEndLifecycleEvent(LifecycleEvent end) {
        endEvent = end;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObservable);
        }
    }

    @Override
    public void execute(Request params, DisposableObserver<Response> useCaseSubscriber) {
        // Unlike the base class, no onTerminateDetach is applied, and the lifecycle transformer is
        // composed before subscribeOn and observeOn.
        addDisposable(
                buildUserCaseObservable(params)
                        .compose(new LifecycleTransformer<>(
                                lifecycleObservable.getObservable(),
                                endEvent))
                        .subscribeOn(mThreadScheduler)
                        .observeOn(mPostThreadScheduler)
                        .subscribeWith(useCaseSubscriber));
    }
}
