/*
 * Gives access to the shared direct executor, and wraps other executors so that a rejected task is
 * passed to a future instead of being thrown to the caller.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor related utilities.
 */
@GwtCompatible(emulated = true)
@ElementTypesAreNonnullByDefault
public final class ExecutorUtil {

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    public static Executor rejectionPropagatingExecutor(
            Executor delegate, final AbstractFuture<?> future) {
        ArgChecks.checkNotNull(delegate);
        ArgChecks.checkNotNull(future);

        // The direct executor is returned without a wrapper.
        if (delegate == directExecutor()) {
            return delegate;
        }

        return new Executor() {
            @Override
            public void execute(Runnable command) {
                try {
                    delegate.execute(command);
                } catch (RejectedExecutionException e) {
                    // The rejection is caught and handed to the future's D method, and execute
                    // then returns normally.
                    future.D(e);
                }
            }
        };
    }
}
