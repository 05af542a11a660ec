/*
 * Exposes FMStationModule.provideData as a Factory<GetStationsData>. get, provideInstance and
 * proxyProvideData each pass straight to the module and return the object held there.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FMStationModule_ProvideDataFactory implements Factory<GetStationsData> {
  public final FMStationModule module;

  public FMStationModule_ProvideDataFactory(FMStationModule module) {
    this.module = module;
  }

  @Override
  public GetStationsData get() {
    return provideInstance(module);
  }

  public static GetStationsData provideInstance(FMStationModule module) {
    return proxyProvideData(module);
  }

  public static FMStationModule_ProvideDataFactory create(FMStationModule module) {
    return new FMStationModule_ProvideDataFactory(module);
  }

  public static GetStationsData proxyProvideData(FMStationModule instance) {
    // The constructor accepts a null data, so the failure only shows up here, as a
    // NullPointerException with this message, at the first get.
    return Preconditions.checkNotNull(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
