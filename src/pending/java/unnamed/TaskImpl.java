/*
 * A task whose outcome is set once from outside as a result, an exception or a cancellation, with
 * listeners told when that happens. All state sits behind one lock; the first of setResult,
 * setException or trySetCancelled wins and later calls are ignored. Listeners added before
 * completion are queued and run in order under the lock at completion, while those added
 * afterwards run at once on the adding thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    /**
     * Set to null once listeners have been notified; addListener never touches it afterwards
     * because it checks completion under the same lock.
     */
    public List<TaskListener<TResult>> listeners = new ArrayList<>();
    public boolean completed;
    /**
     * Volatile so isCanceled can read it without taking the lock.
     */
    public volatile boolean cancelled;
    public TResult result;
    public Exception exception;

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        // The plain variants use the shared task executor from Tasks.
        return addOnSuccessListenerOn(Tasks.getTaskExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListenerOn(Tasks.getTaskExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener<TResult> listener) {
        return addOnCanceledListenerOn(Tasks.getTaskExecutor(), listener);
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A failed task rethrows its exception wrapped in a RuntimeException; a cancelled task
            // returns result, which stays null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }

            return result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return cancelled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !isCanceled() && exception == null;
        }
    }

    public final Task<TResult> addListener(TaskListener<TResult> listener) {
        boolean queueReadyRunnable = false;
        synchronized (lock) {
            // Checks and adds in one locked step, so a listener cannot miss a completion that
            // happens in between.
            queueReadyRunnable = isComplete();
            if (!queueReadyRunnable) {
                listeners.add(listener);
            }
        }

        if (queueReadyRunnable) {
            // Runs outside the lock, on the caller's thread.
            listener.onComplete(this);
        }

        return this;
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.exception = exception;

            // Wakes any thread blocked in lock.wait() before listeners are called.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;

            lock.notifyAll();
            notifyListeners();
        }
    }

    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            cancelled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public final Task<TResult> addOnSuccessListenerOn(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(new SuccessListenerWrapper<>(executor, listener));
    }

    public final Task<TResult> addOnFailureListenerOn(Executor executor, OnFailureListener listener) {
        return addListener(new FailureListenerWrapper<>(executor, listener));
    }

    public final Task<TResult> addOnCanceledListenerOn(Executor executor, OnCanceledListener<TResult> listener) {
        return addListener(new CanceledListenerWrapper<>(executor, listener));
    }

    public final void notifyListeners() {
        synchronized (lock) {
            for (TaskListener<TResult> listener : listeners) {
                try {
                    // Listeners run while the lock is held; an exception from one stops the loop,
                    // so later listeners are not called and the list is not cleared.
                    listener.onComplete(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }

            listeners = null;
        }
    }
}
