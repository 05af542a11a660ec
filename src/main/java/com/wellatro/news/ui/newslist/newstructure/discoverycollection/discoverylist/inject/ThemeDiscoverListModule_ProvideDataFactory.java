/*
 * Wraps ThemeDiscoverListModule so the list-data object it holds can be fetched as a Factory. The
 * calls get, provideInstance and proxyProvideData form one chain that ends in the module's
 * provideData method.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDiscoverListModule_ProvideDataFactory implements Factory<GetThemeDiscoverListData> {
    public final ThemeDiscoverListModule module;

    public ThemeDiscoverListModule_ProvideDataFactory(ThemeDiscoverListModule module) {
        this.module = module;
    }

    @Override
    public GetThemeDiscoverListData get() {
        return provideInstance(module);
    }

    public static GetThemeDiscoverListData provideInstance(ThemeDiscoverListModule module) {
        return proxyProvideData(module);
    }

    public static ThemeDiscoverListModule_ProvideDataFactory create(ThemeDiscoverListModule module) {
        return new ThemeDiscoverListModule_ProvideDataFactory(module);
    }

    public static GetThemeDiscoverListData proxyProvideData(ThemeDiscoverListModule instance) {
        // checkNotNull throws a NullPointerException with this message if provideData returns
        // null, for example when the module was built with a null data argument; otherwise the
        // module's own instance is returned as is.
        return Preconditions.checkNotNull(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
