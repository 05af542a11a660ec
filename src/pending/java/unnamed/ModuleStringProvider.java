package unnamed;

import dagger.internal.Factory;

/**
 * Factory that calls module.provideContext on every get, with no caching.
 */
public final class ModuleStringProvider implements Factory<String> {
    public final ContextModule3 module;

    public ModuleStringProvider(ContextModule3 module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideString(this.module);
    }

    public static ModuleStringProvider create(ContextModule3 module) {
        return new ModuleStringProvider(module);
    }

    public static String provideString(ContextModule3 module) {
        return provideNonNull(module);
    }

    public static String provideNonNull(ContextModule3 module) {
        // A null from the module fails here with this message instead of being returned.
        return NullChecks.checkNotNullWithMessage(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
