/*
 * Dagger factory that supplies a Context from RefreshModule6. Both get and the static
 * provideContext go through checkedProvideContext, which calls the module's provideContext and
 * hands the result to NullChecks with a message for a null return.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory9 implements Factory<Context> {
  public final RefreshModule6 module;

  public ContextFactory9(RefreshModule6 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory9 create(RefreshModule6 module) {
    return new ContextFactory9(module);
  }

  public static Context provideContext(RefreshModule6 module) {
    return checkedProvideContext(module);
  }

  
  public static Context checkedProvideContext(RefreshModule6 module) {
    return NullChecks.checkNotNullWithMessage(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
