/*
 * Dagger factory that supplies a Context from the module's provideContext.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory10 implements Factory<Context> {
  public final RefreshModule8 module;

  public ContextFactory10(RefreshModule8 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory10 create(RefreshModule8 module) {
    return new ContextFactory10(module);
  }

  public static Context provideContext(RefreshModule8 module) {
    return provideNonNullContext(module);
  }

  public static Context provideNonNullContext(RefreshModule8 instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
