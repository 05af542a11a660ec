/*
 * Dagger factory that yields a String from a RefreshScopeModule: get forwards to provideString,
 * which returns the module's provideKey result after passing it through
 * NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringProvider implements Factory<String> {
    public final RefreshScopeModule module;

    public StringProvider(RefreshScopeModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideString(module);
    }

    /**
     * Each call wraps the module in a new factory.
     */
    public static StringProvider create(RefreshScopeModule module) {
        return new StringProvider(module);
    }

    public static String provideString(RefreshScopeModule instance) {
        return provideNonNullString(instance);
    }

    public static String provideNonNullString(RefreshScopeModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideKey(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
