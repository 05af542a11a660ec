package unnamed;

import com.wellatro.news.data.City;
import dagger.internal.Factory;

public final class CityProvider implements Factory<City> {
  public final CityPresenterModule module;

  public CityProvider(CityPresenterModule module) {
    this.module = module;
  }

  @Override
  public City get() {
    // The module is asked on every call; nothing is cached.
    return provideCity(module);
  }

  public static CityProvider create(CityPresenterModule module) {
    return new CityProvider(module);
  }

  public static City provideCity(CityPresenterModule instance) {
    return provideCityOrThrow(instance);
  }

  public static City provideCityOrThrow(CityPresenterModule instance) {
    // A null city from the module throws with this message instead of being injected.
    return NullChecks.checkNotNullWithMessage(instance.provideCity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
