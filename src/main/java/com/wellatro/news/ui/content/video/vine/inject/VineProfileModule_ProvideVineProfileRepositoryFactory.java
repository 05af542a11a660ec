/*
 * Builds a VineWrapper by asking the factory provider for a VineProfileRepositoryFactory and
 * passing it to the module's provideVineProfileRepository method. get hands the stored module and
 * provider to the static provideInstance. provideInstance resolves the provider and calls
 * proxyProvideVineProfileRepository, which throws a NullPointerException if the module method
 * returns null. create and the constructor only store their two arguments.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.data.source.VineWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineProfileModule_ProvideVineProfileRepositoryFactory implements Factory<VineWrapper> {
  public final VineProfileModule module;

  public final Provider<VineProfileRepositoryFactory> factoryProvider;

  public VineProfileModule_ProvideVineProfileRepositoryFactory(
      VineProfileModule module, Provider<VineProfileRepositoryFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public VineWrapper get() {
    // Each call resolves factoryProvider again and runs the module method again; nothing is cached
    // in this class.
    return provideInstance(module, factoryProvider);
  }

  public static VineWrapper provideInstance(
      VineProfileModule module, Provider<VineProfileRepositoryFactory> factoryProvider) {
    return proxyProvideVineProfileRepository(module, factoryProvider.get());
  }

  public static VineProfileModule_ProvideVineProfileRepositoryFactory create(
      VineProfileModule module, Provider<VineProfileRepositoryFactory> factoryProvider) {
    return new VineProfileModule_ProvideVineProfileRepositoryFactory(module, factoryProvider);
  }

  public static VineWrapper proxyProvideVineProfileRepository(
      VineProfileModule instance, VineProfileRepositoryFactory factory) {
    // Preconditions.checkNotNull returns the value unchanged when it is non-null and otherwise
    // throws with the @Provides message.
    return Preconditions.checkNotNull(
        instance.provideVineProfileRepository(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
