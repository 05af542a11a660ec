package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

/**
 * An {@link Iterator} which forwards {@code hasNext} and {@code next} to the iterator returned by
 * {@link #delegate2()}.
 */
@GwtCompatible
public abstract class DelegatingIterator<T> extends ForwardingObject implements Iterator<T> {

    /**
     * Called on every hasNext and next. It must keep returning the same iterator, or the iteration
     * restarts or skips.
     */
    public abstract Iterator<T> delegate2();

    @Override
    public boolean hasNext() {
        return delegate2().hasNext();
    }

    /**
     * remove is not forwarded, so Iterator's default remove applies.
     */
    @Override
    @CanIgnoreReturnValue
    public T next() {
        return delegate2().next();
    }

}
