/*
 * Dagger factory that supplies a Context by asking a StationsModule for it. Both get and the
 * static helpers route through provideContextChecked, which hands the module's result to
 * NullChecks with the non-@Nullable message.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/**
 * A {@link Factory} implementation which calls through to the provider method on a
 * {@link StationsModule}.
 */
public final class ContextProvider implements Factory<Context> {
  /**
   * Kept so that each get call asks the module again rather than caching one Context.
   */
  public final StationsModule module;

  public ContextProvider(StationsModule module) {
    this.module = module;
  }

  @Override public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(StationsModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(StationsModule instance) {
    return provideContextChecked(instance);
  }

  public static Context provideContextChecked(StationsModule instance) {
    return NullChecks.checkNotNullWithMessage(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
