package unnamed;

import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.concurrent.locks.LockSupport;

import javax.annotation.CheckForNull;

/**
 * A helper class for the {@link LockSupport#parkNanos(Object, long)} method.
 */
@ElementTypesAreNonnullByDefault
public final class ParkHelper {

    public static void parkNanos(@CheckForNull Object blocker, long nanos) {
        // Caps the wait at a fixed upper bound; zero or negative values pass through unchanged.
        LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L));
    }
}
