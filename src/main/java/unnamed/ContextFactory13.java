/*
 * Dagger factory that supplies the Context held by an AppModule2. Its static entry points let
 * callers get the Context with or without a factory instance.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory13 implements Factory<Context> {
    public final AppModule2 module;

    public ContextFactory13(AppModule2 module) {
        this.module = module;
    }

    public static ContextFactory13 create(AppModule2 module) {
        return new ContextFactory13(module);
    }

    public static Context provideInstance(AppModule2 module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(AppModule2 instance) {
        // The provider is not declared nullable, so a null from the module fails here with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
