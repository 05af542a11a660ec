package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Supplies the module's Context. A null Context fails here with the message below instead of at
 * the point of use.
 */
public final class ContextProvider2 implements Factory<Context> {
    public final ContextModule3 module;

    public ContextProvider2(ContextModule3 module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextProvider2 create(ContextModule3 module) {
        return new ContextProvider2(module);
    }

    public static Context provideContext(ContextModule3 instance) {
        return provideNonNullContext(instance);
    }

    public static Context provideNonNullContext(ContextModule3 instance) {
        return NullChecks.checkNotNullWithMessage(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
