/*
 * Supplies the Context held by a RefreshScopeModule to Dagger: get() passes the stored module
 * through provideContext to provideNonNullContext, which calls the module's provideContext and
 * throws a NullPointerException with a fixed message if it returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory11 implements Factory<Context> {
  public final RefreshScopeModule module;

  /**
   * Constructs a new Context provider.
   */
  public ContextFactory11(RefreshScopeModule module) {
    this.module = module;
  }

  public static ContextFactory11 create(RefreshScopeModule module) {
    return new ContextFactory11(module);
  }

  /**
   * Static entry point usable without a factory instance.
   */
  public static Context provideContext(RefreshScopeModule instance) {
    return provideNonNullContext(instance);
  }

  public static Context provideNonNullContext(RefreshScopeModule instance) {
    return NullChecks.checkNotNullWithMessage(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Context get() {
    return provideContext(module);
  }
}
