/*
 * Dagger factory that supplies a Context by calling provideContext on the RefreshModule10 it
 * holds, calling the module again on each get().
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory12 implements Factory<Context> {
  public final RefreshModule10 module;

  public ContextFactory12(RefreshModule10 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory12 create(RefreshModule10 module) {
    return new ContextFactory12(module);
  }

  public static Context provideContext(RefreshModule10 instance) {
    return provideContextNonNull(instance);
  }

  public static Context provideContextNonNull(RefreshModule10 instance) {
    // A null from the module is rejected through NullChecks with the standard non-@Nullable
    // message.
    return NullChecks.checkNotNullWithMessage(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
