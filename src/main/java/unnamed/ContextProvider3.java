/*
 * Dagger factory that gets a Context from the held ThemeDiscoverListModule on every get() call,
 * with no caching. The static methods let generated components call the module without building a
 * factory instance.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import dagger.internal.Preconditions;

public final class ContextProvider3 implements Factory<Context> {
    public final ThemeDiscoverListModule module;

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextProvider3 create(ThemeDiscoverListModule module) {
        return new ContextProvider3(module);
    }

    public static Context provideContext(ThemeDiscoverListModule instance) {
        return provideNonNullContext(instance);
    }

    public static Context provideNonNullContext(ThemeDiscoverListModule instance) {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // null never reaches the injected consumer.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ContextProvider3(ThemeDiscoverListModule module) {
        this.module = module;
    }
}
