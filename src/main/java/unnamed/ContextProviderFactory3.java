/*
 * Dagger factory that supplies a Context from RefreshModule7, routing get through static helpers
 * to the module's provideContext.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextProviderFactory3 implements Factory<Context> {
  public final RefreshModule7 module;

  public ContextProviderFactory3(RefreshModule7 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProviderFactory3 create(RefreshModule7 module) {
    return new ContextProviderFactory3(module);
  }

  public static Context provideContext(RefreshModule7 instance) {
    return provideContextChecked(instance);
  }

  public static Context provideContextChecked(RefreshModule7 instance) {
    // The null check sits in this static helper rather than in get, so the instance path and the
    // static path share the same check and message.
    return NullChecks.checkNotNullWithMessage(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
