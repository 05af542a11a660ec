/*
 * Dagger-style factory that yields a Context from a RefreshModule4: get() and provideContext both
 * route to provideNonNullContext, which calls the module's provideContext and throws through
 * Preconditions.checkNotNull if it returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory7 implements Factory<Context> {
  public final RefreshModule4 module;

  public ContextFactory7(RefreshModule4 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory7 create(RefreshModule4 module) {
    return new ContextFactory7(module);
  }

  public static Context provideContext(RefreshModule4 instance) {
    return provideNonNullContext(instance);
  }

  public static Context provideNonNullContext(RefreshModule4 instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
