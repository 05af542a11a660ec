/*
 * Ends an upstream observable at a chosen lifecycle event: the constructor stores the lifecycle
 * stream and target event, and apply wraps each upstream with takeUntil on the signal built by
 * LifecycleTransformers.
 */
package com.wellatro.rxlifecycle;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    public final Observable<LifecycleEvent> lifecycleObservable;
    /**
     * Not final and read on every apply call, so reassigning it changes only streams transformed
     * afterwards.
     */
    public LifecycleEvent lifecycleEvent;

    public LifecycleTransformer(Observable<LifecycleEvent> lifecycle, LifecycleEvent event)  {
        lifecycleObservable = lifecycle;
        lifecycleEvent = event;
        lifecycleObservable.share();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // takeUntil completes the upstream as soon as the observable from bindUntilEvent emits its
        // first item.
        return upstream.takeUntil(LifecycleTransformers.bindUntilEvent(lifecycleObservable, LifecycleTransformers.toObservable(lifecycleEvent)));
    }
}
