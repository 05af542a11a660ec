/*
 * Turns VerticalNavigationModule.provideVerticalNavigationData into a Factory. get,
 * provideInstance and the proxy method all end in one call on the module followed by a null check.
 * Each request therefore returns the data object stored in the module.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.inject;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalNavigationModule_ProvideVerticalNavigationDataFactory implements Factory<VerticalNavigationData> {
  public final VerticalNavigationModule module;

  public VerticalNavigationModule_ProvideVerticalNavigationDataFactory(VerticalNavigationModule module) {
    this.module = module;
  }

  @Override
  public VerticalNavigationData get() {
    return provideInstance(module);
  }

  public static VerticalNavigationData provideInstance(VerticalNavigationModule module) {
    return proxyProvideVerticalNavigationData(module);
  }

  public static VerticalNavigationModule_ProvideVerticalNavigationDataFactory create(
      VerticalNavigationModule module) {
    return new VerticalNavigationModule_ProvideVerticalNavigationDataFactory(module);
  }

  public static VerticalNavigationData proxyProvideVerticalNavigationData(
      VerticalNavigationModule instance) {
    // A null result throws NullPointerException with this message at the time of the request. The
    // check does not run when the module or the component is built.
    return Preconditions.checkNotNull(instance.provideVerticalNavigationData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
