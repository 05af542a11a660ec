/*
 * Dagger factory that yields the Context held by a XimaCategoryModule; get, provideContext and
 * requireContext form a chain that ends in a non-null check.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the non-null {@link Context} of a {@link XimaCategoryModule}.
 */
public final class ContextModuleProvider implements Factory<Context> {

  public final XimaCategoryModule module;

  public ContextModuleProvider(XimaCategoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModuleProvider create(XimaCategoryModule module) {
    return new ContextModuleProvider(module);
  }

  public static Context provideContext(XimaCategoryModule instance) {
    return requireContext(instance);
  }

  public static Context requireContext(XimaCategoryModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns a null Context, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
