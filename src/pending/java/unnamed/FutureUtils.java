/*
 * Static helpers that build futures which are already complete, read a finished future and chain a
 * transform on an executor.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@ElementTypesAreNonnullByDefault
@GwtCompatible(
        emulated = true
)
public final class FutureUtils extends FutureUtilsBase {
    @ParametricNullness
    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Fails through checkState when the future is not done. Because of that check, the read
        // that follows does not wait.
        ArgChecks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureUtils2.getUninterruptibly(future);
    }

    public static <V> ObservableFuture<V> immediateFailedFuture(Throwable throwable) {
        ArgChecks.checkNotNull(throwable);
        // The failed future carries the given non-null throwable as its failure.
        return new CompletedFuture.FailedFuture<>(throwable);
    }

    public static <V> ObservableFuture<V> immediateFuture(@ParametricNullness V value) {
        // Every null value shares NULL_FUTURE instead of allocating a new one. immediateVoidFuture
        // returns that same instance.
        if (value == null) {
            return (ObservableFuture<V>) CompletedFuture.NULL_FUTURE;
        }
        return new CompletedFuture<V>(value);
    }

    public static ObservableFuture<Void> immediateVoidFuture() {
        return (ObservableFuture<Void>) CompletedFuture.NULL_FUTURE;
    }

    @Beta
    public static <I, O> ObservableFuture<O> transform(ObservableFuture<I> future, Function5<? super I, ? extends O> function, Executor executor) {
        // The function runs on the given executor once the input future completes.
        return TransformedFuture.create(future, function, executor);
    }
}
