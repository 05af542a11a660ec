package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;

/**
 * Base class for objects whose {@link #toString()} is forwarded to a delegate instance.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ForwardingObject {

    /**
     * Returns the backing delegate instance that methods are forwarded to.
     *
     * @return the delegate instance of this object
     */
    public abstract Object delegate();

    @Override
    public String toString() {
        // Calls delegate() on every toString. A null delegate throws NullPointerException.
        return delegate().toString();
    }
}
