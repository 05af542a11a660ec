/*
 * Dagger factory for a Context. get, provideContext and proxyProvideContext form one call chain
 * that ends in RefreshModule3.provideContext, and a null result there is rejected with the message
 * shown.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

public final class ContextFactory6 implements Factory<Context> {
  public final RefreshModule3 module;

  public ContextFactory6(RefreshModule3 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory6 create(RefreshModule3 module) {
    return new ContextFactory6(module);
  }

  public static Context provideContext(RefreshModule3 module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(RefreshModule3 instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
