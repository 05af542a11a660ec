/*
 * Builds RxJava streams that end a subscription when a lifecycle stream reaches a target event.
 * bindUntilEvent picks the target from the first item of `until`. If `until` completes empty, it
 * falls back to DESTROY through takeUntilDestroy. It then compares every later lifecycle event
 * with that target and signals a match only by erroring with
 * DisposeDueToReachEndLifecycleEventException. toObservable turns a nullable event into a valid
 * `until` argument. sharedLifecycle is subscribed twice inside bindUntilEvent, so both
 * subscriptions must see the same events.
 */
package com.wellatro.rxlifecycle;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class LifecycleTransformers {

    /**
     * Ignores its input and always yields DESTROY, so whatever lifecycle event arrives first
     * becomes a DESTROY target.
     */
    public static final Function<LifecycleEvent, LifecycleEvent> destroyEventMapper
            = new Function<LifecycleEvent, LifecycleEvent>() {
        @Override
        public LifecycleEvent apply(LifecycleEvent lifecycleEvent) {
            return LifecycleEvent.DESTROY;
        }
    };
    /**
     * Pairs an opening event with its closing one: CREATE gives DESTROY, START gives STOP, RESUME
     * gives PAUSE. Every other event, closing ones included, falls to DESTROY. A null event throws
     * NullPointerException at the switch.
     */
    public static final Function<LifecycleEvent, LifecycleEvent> pauseEventMapper
            = new Function<LifecycleEvent, LifecycleEvent>() {
        @Override
        public LifecycleEvent apply(LifecycleEvent event) {
            switch (event) {
                case CREATE:
                    return LifecycleEvent.DESTROY;
                case START:
                    return LifecycleEvent.STOP;
                case RESUME:
                    return LifecycleEvent.PAUSE;
                default:
                    return LifecycleEvent.DESTROY;
            }
        }
    };
    /**
     * Lets through only true values. Unboxing a null Boolean throws.
     */
    public static final Predicate<Boolean> trueFilter
            = new Predicate<Boolean>() {
        @Override
        public boolean test(Boolean aBoolean) {
            return aBoolean;
        }
    };


    /**
     * Emits at most one item: DESTROY, as soon as the lifecycle emits its first event, whatever
     * that event is. An empty lifecycle stream completes with nothing.
     */
    public static Observable<LifecycleEvent> takeUntilDestroy(Observable<LifecycleEvent> sharedLifecycle) {
        return sharedLifecycle
                .take(1)
                .map(destroyEventMapper);
    }

    public static Observable<Boolean> bindUntilEvent(Observable<LifecycleEvent> sharedLifecycle,
                                                     Observable<LifecycleEvent> until) {
        // The target is the first item of `until`. Only if `until` completes without an item is
        // the DESTROY fallback subscribed, and take(1) stops after whichever comes first.
        Observable<LifecycleEvent> check = Observable.concat(until, takeUntilDestroy(sharedLifecycle)).take(1);

        // combineLatest emits nothing until `check` has produced its target; after that every
        // lifecycle event is compared with it. Example: target PAUSE, then RESUME gives false and
        // is filtered out, and PAUSE gives true.
        return Observable.combineLatest(
                check, //0 or 1
                sharedLifecycle,
                new BiFunction<LifecycleEvent, LifecycleEvent, Boolean>() {
                    @Override
                    public Boolean apply(LifecycleEvent left, LifecycleEvent right) {
                        return left == right;
                    }
                })
                .filter(trueFilter)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) {
                        return Observable.error(new DisposeDueToReachEndLifecycleEventException());
                    }
                });
    }

    /**
     * A null event becomes an empty stream; passed as `until`, that makes bindUntilEvent fall back
     * to DESTROY.
     */
    public static Observable<LifecycleEvent> toObservable(LifecycleEvent event) {
        if (event != null) {
            return Observable.just(event);
        } else {
            return Observable.empty();
        }
    }
}
