/*
 * Ignores the given factory and always returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class EmptyFetchStrategy {

    @Nullable
    public static CacheEntry3.Factory3 nullify(CacheEntry3.Factory3 delegate) {
        return null;
    }

}
