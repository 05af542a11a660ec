/*
 * Gives Glide a size-limited disk LRU cache whose folder always comes from
 * FileCacheUtil.getCacheDirectory, so the files Glide writes are the ones FileCacheUtil later
 * looks up.
 */
package com.wellatro.news.glide.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class YdCacheDiskCacheFactory extends DiskLruCacheFactory {

    public YdCacheDiskCacheFactory(final Context context, final String diskCacheName, final long diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                return FileCacheUtil.getCacheDirectory();
            }
        }, diskCacheSize);
    }
}
