/*
 * Dagger factory that supplies the application Context held by AppContextModule, with static
 * helpers usable without an instance.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class AppContextFactory implements Factory<Context> {
  public final AppContextModule module;

  public AppContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppContextFactory create(AppContextModule module) {
    return new AppContextFactory(module);
  }

  public static Context provideContext(AppContextModule module) {
    return provideNonNullContext(module);
  }

  public static Context provideNonNullContext(AppContextModule module) {
    // The module's context is passed to a null check with Dagger's standard message for a
    // @Provides method that is not @Nullable.
    return NullChecks.checkNotNullWithMessage(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
