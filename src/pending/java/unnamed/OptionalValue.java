package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

/**
 * Presence is decided by subclasses. Element types default to non-null.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class OptionalValue {

    /**
     * Returns {@code true} if the optional value is present.
     */
    public abstract boolean isPresent();
}
