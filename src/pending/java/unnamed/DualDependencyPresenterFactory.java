/*
 * Dagger factory for TrackListDataSource. get and newInstance build a fresh instance on every call
 * from one TrackListRepository and one TrackRemoteApi taken from their providers. create wraps two
 * providers in a new factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DualDependencyPresenterFactory implements Factory<TrackListDataSource> {
  private final Provider<TrackListRepository> firstProvider;

  private final Provider<TrackRemoteApi> secondProvider;

  public DualDependencyPresenterFactory(Provider<TrackListRepository> firstProvider,
      Provider<TrackRemoteApi> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TrackListDataSource get() {
    // Both providers are asked again on every get, so whether instances are shared depends on the
    // providers passed in.
    return newInstance(firstProvider, secondProvider);
  }

  public static DualDependencyPresenterFactory create(Provider<TrackListRepository> firstProvider,
      Provider<TrackRemoteApi> secondProvider) {
    return new DualDependencyPresenterFactory(firstProvider, secondProvider);
  }

  public static TrackListDataSource newInstance(Provider<TrackListRepository> firstProvider,
      Provider<TrackRemoteApi> secondProvider) {
    return new TrackListDataSource(firstProvider.get(), secondProvider.get());
  }
}
