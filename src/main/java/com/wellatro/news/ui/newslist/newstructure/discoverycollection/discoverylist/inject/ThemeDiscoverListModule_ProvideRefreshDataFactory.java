/*
 * Exposes the module's RefreshData provider as a Factory. Each get call runs through
 * provideInstance and proxyProvideRefreshData to provideRefreshData, so nothing is cached in this
 * class and each call yields the value that method builds.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDiscoverListModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
    public final ThemeDiscoverListModule module;

    public ThemeDiscoverListModule_ProvideRefreshDataFactory(ThemeDiscoverListModule module) {
        this.module = module;
    }

    @Override
    public RefreshData get() {
        return provideInstance(module);
    }

    public static RefreshData provideInstance(ThemeDiscoverListModule module) {
        return proxyProvideRefreshData(module);
    }

    public static ThemeDiscoverListModule_ProvideRefreshDataFactory create(ThemeDiscoverListModule module) {
        return new ThemeDiscoverListModule_ProvideRefreshDataFactory(module);
    }

    public static RefreshData proxyProvideRefreshData(ThemeDiscoverListModule instance) {
        // A null result fails fast with a NullPointerException carrying this message instead of
        // reaching callers.
        return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
