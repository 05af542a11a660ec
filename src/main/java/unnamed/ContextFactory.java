/*
 * Dagger factory that supplies a Context from a RefreshContextModule: get goes through
 * provideContext to provideContextChecked, which calls the module's provideContext and throws a
 * NullPointerException with the given message through Preconditions.checkNotNull if that returns
 * null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    public final RefreshContextModule module;

    public ContextFactory(RefreshContextModule module) {
        this.module = module;
    }

    public static ContextFactory create(RefreshContextModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(RefreshContextModule instance) {
        return provideContextChecked(instance);
    }

    public static Context provideContextChecked(RefreshContextModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
