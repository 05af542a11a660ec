package unnamed;

import dagger.internal.Factory;

public final class NonNullDataProvider implements Factory<StatsReporter> {


  /**
   * Fails with this message if provideService returns null.
   */
  public static StatsReporter provideData(ServiceModule it) {
    return ProvidesPreconditions.checkNotNull(it.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
