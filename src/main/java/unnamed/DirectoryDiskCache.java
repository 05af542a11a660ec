/*
 * Glide disk cache factory whose directory comes from ImageCacheUtil.getCacheDir() and whose size
 * limit is diskCacheSize.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class DirectoryDiskCache extends DiskLruCacheFactory {
    public DirectoryDiskCache(Context context, String diskCacheName, long diskCacheSize) {
        // The getter runs when Glide builds the cache, not during this constructor.
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                return ImageCacheUtil.getCacheDir();
            }
        }, diskCacheSize);
    }
}
