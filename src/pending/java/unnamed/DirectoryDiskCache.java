package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The directory always comes from ImageCacheUtil.getCacheDir(); only diskCacheSize is passed on.
 */
public final class DirectoryDiskCache extends DiskCacheFactory {
    public DirectoryDiskCache(Context context, String diskCacheName, long diskCacheSize) {
        super(new DiskCacheFactory.CacheDirectoryProvider() {
            @Override
            public File getCacheDirectory() {
                return ImageCacheUtil.getCacheDir();
            }
        }, diskCacheSize);
    }
}
