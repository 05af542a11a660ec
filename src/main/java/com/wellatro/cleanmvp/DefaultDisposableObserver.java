package com.wellatro.cleanmvp;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that ignores every event; subclasses override only the callbacks they need.
 */
public class DefaultDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        // nothing to do by default
    }

    @Override
    public void onError(Throwable e) {
        // nothing to do by default
    }

    @Override
    public void onComplete() {
        // nothing to do by default
    }
}
