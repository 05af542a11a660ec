/*
 * Dagger factory that supplies the String returned by the module's provideSourceId.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidesStringFactory implements Factory<String> {
    public final RefreshModule10 module;

    public ProvidesStringFactory(RefreshModule10 module) {
        this.module = module;
    }

    public static ProvidesStringFactory create(RefreshModule10 module) {
        return new ProvidesStringFactory(module);
    }

    @Override
    public String get() {
        return proxyProvideString(module);
    }

    public static String proxyProvideString(RefreshModule10 instance) {
        return provideString(instance);
    }

    public static String provideString(RefreshModule10 instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideSourceId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
