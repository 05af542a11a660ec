/*
 * Supplies a StatsReporter to Dagger by calling the stored module's provideService on every get,
 * and fails with a fixed message when that result is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullDataProvider implements Factory<StatsReporter> {
  public final ServiceModule module;

  public NonNullDataProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public StatsReporter get() {
    // No instance is cached here, so each get returns whatever provideService gives at that
    // moment.
    return provideData(module);
  }

  /**
   * Fails with this message if provideService returns null.
   */
  public static StatsReporter provideData(ServiceModule it) {
    return NullChecks.checkNotNullWithMessage(it.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
