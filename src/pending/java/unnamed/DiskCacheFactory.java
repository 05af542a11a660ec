package unnamed;

import java.io.File;

/**
 * {@link FileCache.Builder} that creates a {@link SimpleDiskCache} in the provided directory,
 * or returns null if the directory is missing and cannot be created.
 */
public class DiskCacheFactory implements FileCache.Builder {

    /**
     * Supplies the directory for the cache.
     */
    public interface CacheDirectoryProvider {
        /**
         * Get the directory where the cache files should be stored.
         */
        File getCacheDirectory();
    }

    public final long maxStorageSize;
    public final CacheDirectoryProvider cacheDirectoryProvider;

    public DiskCacheFactory(CacheDirectoryProvider provider, long maxStorageSize) {
        this.maxStorageSize = maxStorageSize;
        this.cacheDirectoryProvider = provider;
    }

    @Override
    public FileCache build() {
        // A null directory yields a null cache rather than an exception.
        File directory = cacheDirectoryProvider.getCacheDirectory();
        if (directory == null) {
            return null;
        }
        // If the path exists as a plain file, isDirectory is false and mkdirs fails, so build
        // returns null.
        if (!directory.isDirectory()) {
            if (!directory.mkdirs()) {
                return null;
            }
        }
        return SimpleDiskCache.create(directory, maxStorageSize);
    }
}
