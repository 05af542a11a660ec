package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * File cache keyed by a Glide Key. getFile and build may return null.
 */
public interface FileCache {
    void load(Key dataSpec, EvictionFilter filter);

    @Nullable
    File getFile(Key dataSpec);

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
