/*
 * Supplies the SD card path String by calling provideSdCardPath on the held module each time get
 * runs, without caching.
 */
package com.wellatro.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonInfrastructureParamsModule_ProvideSdCardPathFactory implements Factory<String> {
  public final CommonInfrastructureParamsModule module;

  public CommonInfrastructureParamsModule_ProvideSdCardPathFactory(CommonInfrastructureParamsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(CommonInfrastructureParamsModule module) {
    return proxyProvideSdCardPath(module);
  }

  public static CommonInfrastructureParamsModule_ProvideSdCardPathFactory create(
      CommonInfrastructureParamsModule module) {
    return new CommonInfrastructureParamsModule_ProvideSdCardPathFactory(module);
  }

  public static String proxyProvideSdCardPath(CommonInfrastructureParamsModule instance) {
    // A null path from the module triggers a Preconditions failure with this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.provideSdCardPath(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
