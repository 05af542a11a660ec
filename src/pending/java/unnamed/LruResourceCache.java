/*
 * Memory cache of Resources keyed by DataSpec and sized by each resource's own size. It shrinks on
 * system memory trim levels and reports each evicted resource to a single listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LruResourceCache extends LruCache<DataSpec, Resource<?>> implements ViewHolderPool {
    public PoolListener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void setLimit(int level) {
        // For example, TRIM_MEMORY_COMPLETE (80) or BACKGROUND (40) empties the cache, while
        // UI_HIDDEN (20) or RUNNING_CRITICAL (15) halves the limit.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clear();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public void addListener(@NonNull PoolListener listener) {
        // Replaces any earlier listener, so only the most recently added one is notified.
        this.listener = listener;
    }

    @Override
    public int getSize(@Nullable Resource<?> item) {
        return item == null ? super.getSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull DataSpec key, @Nullable Resource<?> value) {
        // Null values are not reported.
        if (listener != null && value != null) {
            listener.onHolderChanged(value);
        }
    }
}
