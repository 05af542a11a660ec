/*
 * Builds CommonUtilLifecycleModule instances for Dagger from three providers. create wraps the
 * providers in a factory, and each get() forwards them to provideInstance. provideInstance reads
 * each provider once and passes the values to the constructor in the order isDebug, application,
 * sdCardPath. Nothing is cached, so every get() yields a new module and, through its constructor,
 * replaces CommonUtilLifecycleModule.instance.
 */
package com.wellatro.commonutil;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonUtilLifecycleModule_Factory implements Factory<CommonUtilLifecycleModule> {
  public final Provider<Boolean> isDebugProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<String> sdCardPathProvider;

  public CommonUtilLifecycleModule_Factory(Provider<Boolean> isDebugProvider,
      Provider<Application> applicationProvider, Provider<String> sdCardPathProvider) {
    this.isDebugProvider = isDebugProvider;
    this.applicationProvider = applicationProvider;
    this.sdCardPathProvider = sdCardPathProvider;
  }

  @Override
  public CommonUtilLifecycleModule get() {
    return provideInstance(isDebugProvider, applicationProvider, sdCardPathProvider);
  }

  public static CommonUtilLifecycleModule provideInstance(Provider<Boolean> isDebugProvider,
      Provider<Application> applicationProvider, Provider<String> sdCardPathProvider) {
    // The Boolean from the provider is unboxed here, so a null value throws NullPointerException.
    return new CommonUtilLifecycleModule(isDebugProvider.get(), applicationProvider.get(), sdCardPathProvider.get());
  }

  public static CommonUtilLifecycleModule_Factory create(Provider<Boolean> isDebugProvider,
      Provider<Application> applicationProvider, Provider<String> sdCardPathProvider) {
    return new CommonUtilLifecycleModule_Factory(isDebugProvider, applicationProvider, sdCardPathProvider);
  }
}
