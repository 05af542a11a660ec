/*
 * Dagger-style factory that produces an AppInitModule from three providers for a debug flag, the
 * Application and a process name. get() delegates to the static newInstance, which reads each
 * provider at call time, so every get() builds a fresh AppInitModule from whatever the providers
 * return then; create is a static alternative to the constructor.
 */
package unnamed;

import android.app.Application;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApplicationConfigFactory implements Factory<AppInitModule> {
  public final Provider<Boolean> debugModeProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<String> processNameProvider;

  public ApplicationConfigFactory(
      Provider<Boolean> debugModeProvider,
      Provider<Application> applicationProvider,
      Provider<String> processNameProvider) {
    this.debugModeProvider = debugModeProvider;
    this.applicationProvider = applicationProvider;
    this.processNameProvider = processNameProvider;
  }

  @Override
  public AppInitModule get() {
    return newInstance(debugModeProvider, applicationProvider, processNameProvider);
  }

  public static ApplicationConfigFactory create(
      Provider<Boolean> debugModeProvider,
      Provider<Application> applicationProvider,
      Provider<String> processNameProvider) {
    return new ApplicationConfigFactory(debugModeProvider, applicationProvider, processNameProvider);
  }

  public static AppInitModule newInstance(
      Provider<Boolean> debugModeProvider,
      Provider<Application> applicationProvider,
      Provider<String> processNameProvider) {
    // Providers are read in argument order: debug flag, application, then process name.
    return new AppInitModule(
        debugModeProvider.get(),
        applicationProvider.get(),
        processNameProvider.get());
  }
}
