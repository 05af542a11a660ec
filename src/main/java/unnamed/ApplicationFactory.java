/*
 * Supplies the Application held by an AppModule to Dagger: get() passes the stored module through
 * provideApplication to provideNonNullApplication, which calls the module's provideApplication and
 * throws a NullPointerException with a fixed message if it returns null.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
  public final AppModule module;

  /**
   * Constructs a new application provider.
   */
  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * The static form lets callers obtain the value without building a factory instance.
   */
  public static Application provideApplication(AppModule instance) {
    return provideNonNullApplication(instance);
  }

  public static Application provideNonNullApplication(AppModule instance) {
    return NullChecks.checkNotNullWithMessage(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Application get() {
    return provideApplication(module);
  }
}
