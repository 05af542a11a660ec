/*
 * Dagger factory that gets a Context from a ProfileTabModule. get delegates to the static
 * provideContext, which delegates to provideContextChecked. That method hands the module's context
 * and a message about null returns to NullChecks.checkNotNullWithMessage, and returns what that
 * helper returns.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory15 implements Factory<Context> {
    public final ProfileTabModule module;

    public ContextFactory15(ProfileTabModule module) {
        this.module = module;
    }

    /**
     * Static creator, equivalent to the constructor, so generated code can build the factory
     * without calling new.
     */
    public static ContextFactory15 create(ProfileTabModule module) {
        return new ContextFactory15(module);
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static Context provideContext(ProfileTabModule instance) {
        return provideContextChecked(instance);
    }

    public static Context provideContextChecked(ProfileTabModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
