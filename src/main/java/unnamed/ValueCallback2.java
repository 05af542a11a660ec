package unnamed;

import androidx.annotation.Nullable;

/**
 * Define a simple callback interface to monitor the result of a task
 */
public interface ValueCallback2<T> {
    /**
     * The value may be null, so implementations must handle a missing result.
     */
    void accept(@Nullable T value);
}
