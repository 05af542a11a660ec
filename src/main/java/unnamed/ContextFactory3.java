/*
 * Dagger factory that supplies a Context from a RefreshModule. Both get() and the static helpers
 * call the module's provideContext() and reject a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory3 implements Factory<Context> {
    public final RefreshModule module;

    public ContextFactory3(RefreshModule module) {
        this.module = module;
    }

    public static ContextFactory3 create(RefreshModule module) {
        return new ContextFactory3(module);
    }

    public static Context getContext(RefreshModule instance) {
        return provideContext(instance);
    }

    public static Context provideContext(RefreshModule instance) {
        // Throws with the given message when the module returns null, because this provider is not
        // marked nullable.
        return NullChecks.checkNotNullWithMessage(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return getContext(this.module);
    }
}
