/*
 * Declares a keyed pool of PooledResource holders: a size limit, clearing, replacing or finding a
 * holder by CacheKey, and listeners told when a holder changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewHolderPool {

    void setLimit(int limit);

    void clear();

    @Nullable
    PooledResource<?> replaceHolder(@NonNull CacheKey key, @Nullable PooledResource<?> holder);

    @Nullable
    PooledResource<?> findHolder(@NonNull CacheKey key);

    void addListener(@NonNull PoolListener listener);

    public interface PoolListener {

        void onHolderChanged(@NonNull PooledResource<?> holder);
    }
}
