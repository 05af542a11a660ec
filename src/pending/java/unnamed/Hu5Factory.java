/*
 * Dagger factory that builds a new CityListRepository on every get call, using the CityListLoader
 * the injected provider returns at that moment; create and newInstance expose the same steps
 * statically.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class Hu5Factory implements Factory<CityListRepository> {
  public final Provider<CityListLoader> cityListLoaderProvider;

  public Hu5Factory(Provider<CityListLoader> cityListLoaderProvider) {
    this.cityListLoaderProvider = cityListLoaderProvider;
  }

  public static Hu5Factory create(Provider<CityListLoader> cityListLoaderProvider) {
    return new Hu5Factory(cityListLoaderProvider);
  }

  public static CityListRepository newInstance(Provider<CityListLoader> cityListLoaderProvider) {
    return new CityListRepository(cityListLoaderProvider.get());
  }

  @Override
  public CityListRepository get() {
    return newInstance(cityListLoaderProvider);
  }
}
