/*
 * Factory that returns RefreshModule2's Context on each get call. It passes through two static
 * steps, the last of which uses NullChecks to reject a null with the standard @Provides message.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory4 implements Factory<Context> {
    public final RefreshModule2 module;

    public ContextFactory4(RefreshModule2 module) {
        this.module = module;
    }

    public static ContextFactory4 create(RefreshModule2 module) {
        return new ContextFactory4(module);
    }

    public static Context provideContext(RefreshModule2 module) {
        return provideContextNonNull(module);
    }

    public static Context provideContextNonNull(RefreshModule2 module) {
        return NullChecks.checkNotNullWithMessage(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
