package unnamed;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<DiscoveryRemoteSource> {

  public static final SingletonProvider INSTANCE = new SingletonProvider();

  @Override
  public DiscoveryRemoteSource get() {
    return createInstance();
  }

  public static SingletonProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Builds a new DiscoveryRemoteSource on every call; only the provider itself is shared.
   */
  public static DiscoveryRemoteSource createInstance() {
    return new DiscoveryRemoteSource();
  }
}
