/*
 * Dagger factory that supplies the Context from an AppModule3. Both get and the static helpers end
 * in provideContextChecked.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory16 implements Factory<Context> {
    public final AppModule3 module;

    public ContextFactory16(AppModule3 module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory16 create(AppModule3 module) {
        return new ContextFactory16(module);
    }

    public static Context provideContext(AppModule3 instance) {
        return provideContextChecked(instance);
    }

    public static Context provideContextChecked(AppModule3 instance) {
        // A null Context from the module is rejected with this exception message instead of being
        // handed to injected code.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
