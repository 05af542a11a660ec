package com.wellatro.network;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.error.retry.RetryWithDelay;
import com.wellatro.rxlifecycle.LifecycleAwareSubject;
import com.wellatro.rxlifecycle.LifecycleEvent;
import com.wellatro.rxlifecycle.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Transformers that api calls compose: retry and error handling, schedulers, and an end bound to
 * a lifecycle.
 */
public final class ApiDispatcher {

    public static final int DEFAULT_MAX_RETRY_COUNT = 3;
    /**
     * Seconds; the n-th retry waits n times this.
     */
    public static final int DEFAULT_RETRY_DELAY = 2;

    private ApiDispatcher() {
    }

    /**
     * Retries network failures with a growing delay; the error that remains is then handed to
     * every error handler of NetworkLifecycleModule before it reaches the subscriber.
     */
    public static <T> ObservableTransformer<T, T> applyErrorHandlers(final int maxRetryCount, final int delay) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.retryWhen(new RetryWithDelay(maxRetryCount, delay, TimeUnit.SECONDS));
                NetworkLifecycleModule module = NetworkLifecycleModule.instance;
                Set<IApiErrorHandlerFactory> factories = module != null ? module.errorHandlerFactories : null;
                if (factories != null) {
                    for (IApiErrorHandlerFactory factory : factories) {
                        observable = observable.doOnError(factory.createErrorHandler());
                    }
                }
                return observable;
            }
        };
    }

    public static <T> ObservableTransformer<T, T> applyErrorHandlersWithDefaultRetry() {
        return applyErrorHandlers(DEFAULT_MAX_RETRY_COUNT, DEFAULT_RETRY_DELAY);
    }

    /**
     * The request runs on the io scheduler and its results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyMainThreadSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * When owner is a LifecycleOwner, the stream ends with DisposeDueToReachEndLifecycleEventException
     * once the owner is destroyed; any other owner, or null, leaves the stream unbound.
     */
    public static <T> ObservableTransformer<T, T> applyLifeCycleOwner(final Object owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (!(owner instanceof LifecycleOwner)) {
                    return upstream;
                }
                LifecycleAwareSubject subject = new LifecycleAwareSubject();
                ((LifecycleOwner) owner).getLifecycle().addObserver(subject);
                return upstream.compose(new LifecycleTransformer<T>(subject.getObservable(), LifecycleEvent.DESTROY));
            }
        };
    }

    public static <T> ObservableTransformer<T, T> applyObserveOnMainThreadWithDefaultRetry(final Object owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(ApiDispatcher.<T>applyErrorHandlersWithDefaultRetry())
                        .compose(ApiDispatcher.<T>applyMainThreadSchedulers())
                        .compose(ApiDispatcher.<T>applyLifeCycleOwner(owner));
            }
        };
    }

    /**
     * As applyObserveOnMainThreadWithDefaultRetry, but the results arrive on the thread that the
     * request ran on.
     */
    public static <T> ObservableTransformer<T, T> applyObserveOnCurrentThreadWithDefaultRetry(final Object owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(ApiDispatcher.<T>applyErrorHandlersWithDefaultRetry())
                        .compose(ApiDispatcher.<T>applyLifeCycleOwner(owner));
            }
        };
    }
}
