/*
 * A FutureTask that notifies registered listeners when the task finishes. FutureTask calls done
 * after normal completion, failure and cancellation alike, so every one of those outcomes reaches
 * the ListenerList. Each listener runs on the executor it was registered with.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    public final ListenerList listeners = new ListenerList();

    public static <V> ListenableFutureTask<V> create(Callable<V> callable) {
        return new ListenableFutureTask<>(callable);
    }

    public ListenableFutureTask(Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
        this.listeners.add(listener, exec);
    }

    @Override
    public void done() {
        this.listeners.runListeners();
    }

    @Override
    @CanIgnoreReturnValue
    @ParametricNullness
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long timeoutNanos = unit.toNanos(timeout);
        // Timeouts up to this nanosecond bound go to FutureTask unchanged. Longer ones are capped:
        // toNanos saturates a huge value such as Long.MAX_VALUE days at Long.MAX_VALUE, and
        // Math.min then lowers that to the bound.
        if(timeoutNanos <= 2147483647999999999L) {
            return super.get(timeout, unit);
        } else {
            return super.get(Math.min(timeoutNanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
        }
    }
}
