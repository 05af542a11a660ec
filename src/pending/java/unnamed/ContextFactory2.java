/*
 * Dagger factory that supplies a Context from AdTestRefreshModule, calling the module on each
 * get() and rejecting a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory2 implements Factory<Context> {
  public final AdTestRefreshModule module;

  public ContextFactory2(AdTestRefreshModule module) {
    this.module = module;
  }

  public static ContextFactory2 create(AdTestRefreshModule module) {
    return new ContextFactory2(module);
  }

  public static Context provideContext(AdTestRefreshModule instance) {
    return proxyProvideContext(instance);
  }

  public static Context proxyProvideContext(AdTestRefreshModule instance) {
    // Preconditions.checkNotNull throws with this message if the module's provideContext returns
    // null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    // Nothing is cached here; each call asks the module again.
    return provideContext(module);
  }
}
