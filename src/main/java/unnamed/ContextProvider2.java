/*
 * Dagger factory that yields a Context taken from a MiguFavoriteModule: get forwards to the static
 * provideContext, which calls the module's provideContext and passes the result through
 * NullChecks.checkNotNullWithMessage with the standard non-@Nullable @Provides message.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.MiguFavoriteModule;
import android.content.Context;
import dagger.internal.Factory;

public final class ContextProvider2 implements Factory<Context> {
    public final MiguFavoriteModule module;

    public ContextProvider2(MiguFavoriteModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    /**
     * Each call wraps the given module in a new factory; provideContext can also be called
     * statically without one.
     */
    public static ContextProvider2 create(MiguFavoriteModule module) {
        return new ContextProvider2(module);
    }

    public static Context provideContext(MiguFavoriteModule instance) {
        return provideNonNullContext(instance);
    }

    public static Context provideNonNullContext(MiguFavoriteModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
