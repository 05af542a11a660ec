package com.wellatro.network.listener;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one api call: onSuccess gets each result, onFail the error, and onFinish runs once
 * the call has ended either way.
 */
public abstract class ApiListener<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(Throwable error);

    public abstract void onFinish();

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onFail(e);
        onFinish();
    }

    @Override
    public final void onComplete() {
        onFinish();
    }
}
