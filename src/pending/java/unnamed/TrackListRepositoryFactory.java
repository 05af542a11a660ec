/*
 * Dagger Factory that returns a new TrackListRepository on each get call; the factory itself is
 * the single shared INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class TrackListRepositoryFactory implements Factory<TrackListRepository> {

  public static final TrackListRepositoryFactory INSTANCE = new TrackListRepositoryFactory();

  public static TrackListRepository createProduct() {
    return new TrackListRepository();
  }

  @Override
  public TrackListRepository get() {
    return createProduct();
  }

  public static TrackListRepositoryFactory getInstance() {
    return INSTANCE;
  }
}
