/*
 * Builds LifecycleModuleManager instances for Dagger, reading the module set from a Provider at
 * the moment of each request.
 */
package com.wellatro.beehive;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unused"})
public final class LifecycleModuleManager_Factory implements Factory<LifecycleModuleManager> {
  public final Provider<Set<LifecycleModule>> lifecycleModulesProvider;

  public LifecycleModuleManager_Factory(Provider<Set<LifecycleModule>> lifecycleModulesProvider) {
    this.lifecycleModulesProvider = lifecycleModulesProvider;
  }

  @Override
  public LifecycleModuleManager get() {
    // Creates a new manager and fetches the set anew on every call; nothing is cached here.
    return provideInstance(lifecycleModulesProvider);
  }

  public static LifecycleModuleManager provideInstance(
      Provider<Set<LifecycleModule>> lifecycleModulesProvider) {
    return new LifecycleModuleManager(lifecycleModulesProvider.get());
  }

  // Only stores the provider; the set is not read until get().
  public static LifecycleModuleManager_Factory create(
      Provider<Set<LifecycleModule>> lifecycleModulesProvider) {
    return new LifecycleModuleManager_Factory(lifecycleModulesProvider);
  }
}
