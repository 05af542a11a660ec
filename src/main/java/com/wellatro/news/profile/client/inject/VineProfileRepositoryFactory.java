/*
 * Keeps up to five repository wrappers, keyed by a user token string, so that a repository
 * registered under one token can be found again later under the same token.
 */
package com.wellatro.news.profile.client.inject;

import android.util.LruCache;

import com.wellatro.news.profile.data.source.VineWrapper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * Held per user scope; create() writes entries and get() reads them, and both work on the same
 * LruCache.
 */
@UserScope
public class VineProfileRepositoryFactory {
    public final LruCache<String, VineWrapper> vineProfileRepositoryCache;

    @Inject
    public VineProfileRepositoryFactory() {
        // With the default entry size of 1, the limit of 5 means that putting a sixth distinct key
        // evicts the least recently used entry.
        vineProfileRepositoryCache = new LruCache<>(5);
    }

    public void create(String utk, IRefreshListRepository repository) {
        VineWrapper wrapper = new VineWrapper(repository);
        // The repository must be non-null, because this log call invokes getClass() on it before
        // the put.
        LogUtils.d("profile_log", "VineProfileRepositoryFactory Cache add data Key = " + utk + ", Value: " + wrapper + ", repository: " + repository.getClass().getSimpleName());
        // A key that is already present has its wrapper replaced. Android's LruCache throws
        // NullPointerException for a null key.
        vineProfileRepositoryCache.put(utk, wrapper);
    }

    public VineWrapper get(String utk) {
        for (Map.Entry<String, VineWrapper> entry : vineProfileRepositoryCache.snapshot().entrySet()) {
            LogUtils.d("profile_log", "Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }
        // Returns null when the token was never stored or has been evicted. A hit counts as a use
        // and delays that entry's eviction.
        return vineProfileRepositoryCache.get(utk);
    }
}
