/*
 * Static helper that returns the lifecycle of a LifecycleRegistryOwner; the result is annotated as
 * non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils {
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner o) {
        return o.getLifecycle();
    }
}
