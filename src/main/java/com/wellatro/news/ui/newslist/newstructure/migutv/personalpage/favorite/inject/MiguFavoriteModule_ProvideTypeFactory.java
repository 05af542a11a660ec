/*
 * Returns the type string held by a MiguFavoriteModule and rejects null. Each get() reads the
 * module again; the component's memoizing wrapper keeps the first result.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class MiguFavoriteModule_ProvideTypeFactory implements Factory<String> {
    public final MiguFavoriteModule module;

    public MiguFavoriteModule_ProvideTypeFactory(MiguFavoriteModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(MiguFavoriteModule module) {
        return proxyProvideType(module);
    }

    public static MiguFavoriteModule_ProvideTypeFactory create(MiguFavoriteModule module) {
        return new MiguFavoriteModule_ProvideTypeFactory(module);
    }

    public static String proxyProvideType(MiguFavoriteModule instance) {
        // provideType returns the module's field as is, so a module constructed with a null type
        // makes this throw when the type is first requested.
        return Preconditions.checkNotNull(
                instance.provideType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
