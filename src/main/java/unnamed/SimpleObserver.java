/*
 * Turns RxJava observer events into onSuccess or onFail callbacks, each followed by onFinish.
 * onComplete does nothing, so onFinish runs once per item or error.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

public abstract class SimpleObserver<T> extends DisposableObserver<T> {

    public abstract void onFail(Throwable e);

    public abstract void onSuccess(T t);

    public abstract void onFinish();

    @Override
    public final void onError(Throwable e) {
        onFail(e);
        onFinish();
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
        onFinish();
    }

    @Override
    public final void onComplete() {

    }
}
