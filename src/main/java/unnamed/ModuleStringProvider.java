/*
 * Supplies the String from MiguFavoriteModule.provideType to dependency injection, through an
 * instance get() or the static provideString. A null result fails at once in provideNonNull, so a
 * missing value never flows on to the code that receives this String.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.MiguFavoriteModule;
import dagger.internal.Factory;

/**
 * Factory that calls module.provideType on every get, with no caching.
 */
public final class ModuleStringProvider implements Factory<String> {
    public final MiguFavoriteModule module;

    public ModuleStringProvider(MiguFavoriteModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideString(this.module);
    }

    public static ModuleStringProvider create(MiguFavoriteModule module) {
        return new ModuleStringProvider(module);
    }

    public static String provideString(MiguFavoriteModule module) {
        return provideNonNull(module);
    }

    public static String provideNonNull(MiguFavoriteModule module) {
        // NullChecks.checkNotNullWithMessage is given the provideType result and the error text,
        // so a null module value fails here with that message instead of being handed on.
        return NullChecks.checkNotNullWithMessage(module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
