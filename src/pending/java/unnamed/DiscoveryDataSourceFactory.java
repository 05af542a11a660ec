/*
 * Supplies DiscoveryDataSource objects to Dagger through its Factory interface; get() and the
 * static create() both lead back to provideInstance, where the object is constructed.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Stateless singleton. Every get() builds a new DiscoveryDataSource.
 */
public final class DiscoveryDataSourceFactory implements Factory<DiscoveryDataSource> {
  public static final DiscoveryDataSourceFactory INSTANCE = new DiscoveryDataSourceFactory();

  @Override
  public DiscoveryDataSource get() {
    return provideInstance();
  }

  public static DiscoveryDataSource provideInstance() {
    return new DiscoveryDataSource();
  }

  public static DiscoveryDataSourceFactory create() {
    return INSTANCE;
  }
}
