/*
 * Wraps a request's full URL for Glide but swaps its cache key for the one CacheKeyUtil derives,
 * so fetching uses the full URL while caching uses that key.
 */
package com.wellatro.news.glide.cache;

import com.bumptech.glide.load.model.GlideUrl;
import com.wellatro.news.glide.base.RequestImageInfo;

public class CacheGlideUrl extends GlideUrl {
    public RequestImageInfo mRequestImageInfo;

    public CacheGlideUrl(RequestImageInfo requestImageInfo) {
        super(requestImageInfo.getFullRequestUrl());
        mRequestImageInfo = requestImageInfo;
    }

    @Override
    public String getCacheKey() {
        return CacheKeyUtil.generateCacheKey(mRequestImageInfo);
    }
}
