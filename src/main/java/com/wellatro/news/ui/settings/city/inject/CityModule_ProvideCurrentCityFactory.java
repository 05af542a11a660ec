/*
 * Dagger factory that gets the current City from a CityModule on every get() by calling
 * provideCurrentCity. It keeps no copy of its own.
 */
package com.wellatro.news.ui.settings.city.inject;

import com.wellatro.news.data.City;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityModule_ProvideCurrentCityFactory implements Factory<City> {
  public final CityModule module;

  public CityModule_ProvideCurrentCityFactory(CityModule module) {
    this.module = module;
  }

  @Override
  public City get() {
    return provideInstance(module);
  }

  public static City provideInstance(CityModule module) {
    return proxyProvideCurrentCity(module);
  }

  public static CityModule_ProvideCurrentCityFactory create(CityModule module) {
    return new CityModule_ProvideCurrentCityFactory(module);
  }

  public static City proxyProvideCurrentCity(CityModule instance) {
    // A module built with a null currentCity makes this throw NullPointerException with the
    // message below, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCurrentCity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
