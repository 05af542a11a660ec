/*
 * Dagger factory that supplies a City by asking the held CityModule for the current city each
 * time, and fails rather than handing out null.
 */
package unnamed;

import com.wellatro.news.ui.settings.city.inject.CityModule;

import com.wellatro.news.data.City;
import dagger.internal.Factory;

public final class CityProvider implements Factory<City> {
  public final CityModule module;

  public CityProvider(CityModule module) {
    this.module = module;
  }

  @Override
  public City get() {
    return provideCity(module);
  }

  public static CityProvider create(CityModule module) {
    return new CityProvider(module);
  }

  public static City provideCity(CityModule instance) {
    return provideCityOrThrow(instance);
  }

  public static City provideCityOrThrow(CityModule instance) {
    // A null from provideCurrentCity fails this check with the given message instead of being
    // injected.
    return NullChecks.checkNotNullWithMessage(instance.provideCurrentCity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
