package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * File cache keyed by DataSpec2. getFile and build may return null.
 */
public interface FileCache {
    void load(DataSpec2 dataSpec, EvictionFilter filter);

    @Nullable
    File getFile(DataSpec2 dataSpec);

    void clear();

    public interface Builder {
        @Nullable
        FileCache build();
    }

    public interface EvictionFilter {
        /**
         * Decides, one file at a time, whether the file is evicted.
         */
        boolean shouldEvict(@NonNull File file);
    }
}
