/*
 * Dagger factory exposing the Context from AlbumModule; get() and both static helpers route
 * through provideNonNullContext, which hands the module's result to
 * NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory14 implements Factory<Context> {
  public final AlbumModule module;

  public ContextFactory14(AlbumModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory14 create(AlbumModule module) {
    return new ContextFactory14(module);
  }

  public static Context provideContext(AlbumModule instance) {
    return provideNonNullContext(instance);
  }

  /**
   * The module is called again on every get(); nothing is cached here.
   */
  public static Context provideNonNullContext(AlbumModule instance) {
    return NullChecks.checkNotNullWithMessage(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
