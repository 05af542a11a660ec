/*
 * Runs a Callable that yields an AsyncResult, either at once on the calling thread or on a shared
 * cached thread pool. The result is stored once in value and delivered on the main thread to the
 * success or failure listeners. A listener added after the result is set is also called
 * immediately on the adding thread. setResult is the only writer of value, and the methods
 * touching the listener sets are synchronized on the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

@SuppressWarnings("WeakerAccess")
public class AsyncResultTask<T> {
    /**
     * Static and shared by every task; replacing it affects only tasks created afterwards.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    public final Set<ResultListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<ResultListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public volatile AsyncResult<T> value = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<AsyncResult<T>> callable) {
        this(callable, false);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<AsyncResult<T>> callable, boolean runNow) {
        // With runNow, the callable runs inside the constructor and any Throwable becomes a
        // failure result. Otherwise it is queued on executor as a ResultFutureTask.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new AsyncResult<T>(e));
            }
        } else {
            executor.execute(new ResultFutureTask(callable));
        }
    }

    public synchronized AsyncResultTask<T> addFailureListener(ResultListener<Throwable> listener) {
        // If a result is already set, notify the new listener right away.
        if (value != null && value.getException() != null) {
            listener.onResult(value.getException());
        }

        failureListeners.add(listener);
        return this;
    }

    public synchronized AsyncResultTask<T> addSuccessListener(ResultListener<T> listener) {
        // If a result is already set, notify the new listener right away.
        if (value != null && value.getValue() != null) {
            listener.onResult(value.getValue());
        }

        successListeners.add(listener);
        return this;
    }

    public final synchronized void notifyFailure(Throwable error) {
        List<ResultListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        // With no failure listener registered, the error is only logged and then dropped.
        if (listeners.isEmpty()) {
            LogUtil.warn("Lottie encountered an error but no failure listener was added:", error);
            return;
        }

        for (ResultListener<Throwable> l : listeners) {
            l.onResult(error);
        }
    }

    public final void notifyListeners() {
        // Listeners are called on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // value can only be null here if setResult was given null.
                if (value == null) {
                    return;
                }
                AsyncResult<T> result = value;
                // A result whose value is null takes the failure path with whatever getException
                // returns.
                if (result.getValue() != null) {
                    notifySuccess(result.getValue());
                } else {
                    notifyFailure(result.getException());
                }
            }
        });
    }

    public final synchronized void notifySuccess(T result) {
        // Iterate over a copy of the listeners.
        List<ResultListener<T>> listeners = new ArrayList<>(successListeners);
        for (ResultListener<T> l : listeners) {
            l.onResult(result);
        }
    }

    public synchronized AsyncResultTask<T> removeFailureListener(ResultListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    public synchronized AsyncResultTask<T> removeSuccessListener(ResultListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    public class ResultFutureTask extends FutureTask<AsyncResult<T>> {
        public ResultFutureTask(Callable<AsyncResult<T>> callable) {
            super(callable);
        }

        @SuppressWarnings("CatchMayIgnoreException")
        @Override
        public void done() {
            // A cancelled future sets no result, so no listener is called.
            if (isCancelled()) {
                return;
            }

            try {
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new AsyncResult<T>(e));
            }
        }
    }

    public final void setResult(@Nullable AsyncResult<T> result) {
        // The check only rejects a non-null value, so after setResult(null) a later call is still
        // accepted.
        if (value != null) {
            throw new IllegalStateException("A task may only be set once.");
        }

        value = result;
        notifyListeners();
    }
}
