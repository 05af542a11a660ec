package unnamed;

import dagger.internal.Factory;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * get() asks the module for its context on every call, and nothing is cached. The static methods
 * give the same result without a provider instance.
 */
public final class ContextProvider3 implements Factory<Context> {
    public final ContextModule7 module;

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextProvider3 create(ContextModule7 module) {
        return new ContextProvider3(module);
    }

    public static Context provideContext(ContextModule7 instance) {
        return provideNonNullContext(instance);
    }

    public static Context provideNonNullContext(ContextModule7 instance) {
        return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ContextProvider3(ContextModule7 module) {
        this.module = module;
    }
}
