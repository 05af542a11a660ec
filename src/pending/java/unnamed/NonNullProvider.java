/*
 * Supplies a BaseInterceptor from StorageModule.provideInterceptor through one shared factory
 * instance, with get, provide and provideNonNull chaining to a single null-checked call.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullProvider implements Factory<BaseInterceptor> {
    public static final NonNullProvider instance = new NonNullProvider();

    public static NonNullProvider getInstance() {
        return instance;
    }

    public static BaseInterceptor provide() {
        return provideNonNull();
    }

    public static BaseInterceptor provideNonNull() {
        // Fails with this message instead of letting the provider hand out null.
        return NullChecks.checkNotNullWithMessage(StorageModule.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The factory keeps no copy of the result, so each get calls StorageModule.provideInterceptor
     * again.
     */
    @Override
    public BaseInterceptor get() {
        return provide();
    }
}
