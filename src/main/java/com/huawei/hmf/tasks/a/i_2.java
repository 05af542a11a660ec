/*
 * Implements a one-shot Task whose outcome is a result, an exception or a cancellation, set at
 * most once under the lock object a. Listeners wrapped as ExecuteResult wait in f until
 * completion. The first completing call sets b, wakes threads waiting on the lock and drains the
 * queue through b(), after which f is null. A listener added after completion is invoked at once
 * on the adding thread. The convenience overloads pass the UI thread executor to the wrapper.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i_2<TResult> extends Task<TResult> {
    public final Object a = new Object();
    public Exception e;
    public boolean b;
    public TResult d;
    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    public volatile boolean c;
    public List<ExecuteResult<TResult>> f = new ArrayList<>();

    /**
     * The completion check and the enqueue share one lock, so a listener either lands in f before
     * b() drains it or sees the task complete. The direct call is made outside the lock.
     */
    public Task<TResult> a(ExecuteResult<TResult> listener) {
        boolean ready;
        synchronized (a) {
            ready = isComplete();
            if (!ready) {
                f.add(listener);
            }
        }
        if (ready) {
            listener.onComplete(this);
        }
        return this;
    }

    /**
     * Only the first of the three completing methods takes effect; later calls return without
     * change, e.g. a failure after a success leaves e null.
     */
    public void a(Exception exception) {
        synchronized (a) {
            if (b) {
                return;
            }
            b = true;
            this.e = exception;
            a.notifyAll();
            b();
        }
    }

    public void a(TResult result) {
        synchronized (a) {
            if (b) {
                return;
            }
            b = true;
            this.d = result;
            a.notifyAll();
            b();
        }
    }

    /**
     * Returns true only if this call did the cancelling; an already completed task returns false
     * unchanged. A cancelled task has neither e nor d set.
     */
    public boolean a() {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            c = true;
            a.notifyAll();
            b();
            return true;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(
            OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.uiThread(), listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor,
                                               OnCompleteListener<TResult> listener) {
        return a(new d_2(executor, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.uiThread(), listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor,
                                              OnFailureListener listener) {

        return a(new f_2(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(TaskExecutors.uiThread(), listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor,
                                              OnSuccessListener<TResult> listener) {
        return a(new h_2(executor, listener));
    }

    /**
     * Runs every queued listener synchronously while holding the lock; a checked exception from a
     * listener is rethrown wrapped in RuntimeException.
     */
    public void b() {
        synchronized (a) {
            for (ExecuteResult<TResult> executeResult : f) {
                try {
                    executeResult.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // a(ExecuteResult) adds to f only while b is false, and b stays true after completion.
            f = null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (a) {
            return e;
        }
    }

    /**
     * A stored exception is rethrown wrapped; after a cancellation this returns null because d was
     * never set.
     */
    @Override
    public TResult getResult() {
        synchronized (a) {
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    @Override
    public boolean isCanceled() {
        return c;
    }

    @Override
    public boolean isComplete() {
        synchronized (a) {
            return b;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (a) {
            // A task completed by a(TResult) with a null result still counts as successful.
            return b && !isCanceled() && e == null;
        }
    }
}
