/*
 * Supplies RefreshData from LikeHistoryModule. get() and provideInstance both go through
 * proxyProvideRefreshData, which calls the module's provideRefreshData and rejects a null result.
 * This class keeps no cached value.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikeHistoryModule_ProvideRefreshDataFactory
        implements Factory<RefreshData> {
    public final LikeHistoryModule module;


    public LikeHistoryModule_ProvideRefreshDataFactory(LikeHistoryModule module) {
        this.module = module;
    }


    @Override
    public RefreshData get() {
        return provideInstance(module);
    }


    /**
     * Static so callers holding only the module can get the value without a factory instance.
     */
    public static RefreshData provideInstance(LikeHistoryModule module) {
        return proxyProvideRefreshData(module);
    }


    /**
     * Only wraps the module; provideRefreshData is not called until get() runs.
     */
    public static LikeHistoryModule_ProvideRefreshDataFactory create(LikeHistoryModule module) {
        return new LikeHistoryModule_ProvideRefreshDataFactory(module);
    }


    /**
     * A null from provideRefreshData throws a NullPointerException with the message below instead
     * of being injected.
     */
    public static RefreshData proxyProvideRefreshData(LikeHistoryModule instance) {
        return Preconditions
                .checkNotNull(
                        instance.provideRefreshData(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
