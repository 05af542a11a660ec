package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A {@code ListenableFuture} that can be set or cancelled from another thread.
 *
 * @param <V> The result type returned by this Future's {@code get} method
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class SettableFuture<V> extends AbstractFuture.TrustedFuture<V> {

    /** Creates a new {@code SettableFuture}. */
    public static <V> SettableFuture<V> create() {
        // Each call returns a new, incomplete future.
        return new SettableFuture<V>();
    }

    /**
     * Sets the result of this {@code SettableFuture}.
     *
     * @param value the value to be used as the result
     * @return true if the attempt was accepted
     */
    @CanIgnoreReturnValue
    @Override
    public boolean set(@ParametricNullness V value) {
        // Only the first completion, whether set, setException or cancel, is accepted. Later
        // attempts return false and leave the result unchanged.
        return super.set(value);
    }

    /**
     * Sets the failure of this {@code SettableFuture}.
     *
     * @param throwable the exception to be used as the failed result
     * @return true if the attempt was accepted
     */
    @CanIgnoreReturnValue
    @Override
    public boolean setException(Throwable throwable) {
        // Same rule as set: after any completion this returns false and the exception is dropped.
        return super.setException(throwable);
    }
}
