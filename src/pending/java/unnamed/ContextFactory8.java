/*
 * Supplies the Context that KeywordModule provides, as a factory whose get() and static helpers
 * all end in the module's provideContext call.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

public final class ContextFactory8 implements Factory<Context> {
  public final KeywordModule module;

  public ContextFactory8(KeywordModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext(module);
  }

  public static ContextFactory8 create(KeywordModule module) {
    return new ContextFactory8(module);
  }

  public static Context getContext(KeywordModule instance) {
    return provideContext(instance);
  }

  public static Context provideContext(KeywordModule instance) {
    // The module's result is passed to Preconditions.checkNotNull2 along with a message that a
    // null must not be returned from this method.
    return Preconditions.checkNotNull2(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
