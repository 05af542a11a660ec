/*
 * Dagger factory that reads the requestCityOnly flag from a CityModule on each get() and boxes the
 * primitive into a Boolean to fit Factory<Boolean>.
 */
package com.wellatro.news.ui.settings.city.inject;

import dagger.internal.Factory;

public final class CityModule_ProvideRequestCityOnlyFactory implements Factory<Boolean> {
  public final CityModule module;

  public CityModule_ProvideRequestCityOnlyFactory(CityModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(CityModule module) {
    return proxyProvideRequestCityOnly(module);
  }

  public static CityModule_ProvideRequestCityOnlyFactory create(CityModule module) {
    return new CityModule_ProvideRequestCityOnlyFactory(module);
  }

  /**
   * There is no null check here, since a primitive boolean can never be null.
   */
  public static boolean proxyProvideRequestCityOnly(CityModule instance) {
    return instance.provideRequestCityOnly();
  }
}
