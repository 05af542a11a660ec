/*
 * Builds a VerticalRepository for the profile list from four dependencies: the channel id string,
 * a VineProfileRepositoryFactory, a VerticalDataSource and a GenericCardRepositoryHelper. It
 * passes them to BProfileVineRepositoryModule.provideVineVerticalRepository. The constructor only
 * stores the providers, so nothing is resolved until get(). Each get() then calls every provider
 * once, in a fixed order, and asks the module for a repository. Whether repeated calls return the
 * same repository depends on scoping outside this class.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory implements Factory<VerticalRepository> {
  public final BProfileVineRepositoryModule module;

  /**
   * Resolved on every get(), so it sees whatever id the bound module holds at that moment.
   */
  public final Provider<String> vineChannelFromIdProvider;

  public final Provider<VineProfileRepositoryFactory> factoryProvider;

  public final Provider<VerticalDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  /**
   * Only stores references. No provider is invoked here, so creating this factory has no side
   * effects on its dependencies.
   */
  public BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory(
      BProfileVineRepositoryModule module,
      Provider<String> vineChannelFromIdProvider,
      Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.module = module;
    this.vineChannelFromIdProvider = vineChannelFromIdProvider;
    this.factoryProvider = factoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public VerticalRepository get() {
    return provideInstance(module, vineChannelFromIdProvider, factoryProvider, dataSourceProvider, helperProvider);
  }

  public static VerticalRepository provideInstance(BProfileVineRepositoryModule module,
      Provider<String> vineChannelFromIdProvider,
      Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // Java evaluates arguments left to right: the id provider runs first, then the factory, data
    // source and helper providers. An exception from one stops the later ones from being called.
    return proxyProvideVineVerticalRepository(module, vineChannelFromIdProvider.get(), factoryProvider.get(), dataSourceProvider.get(), helperProvider.get());
  }

  public static BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory create(
      BProfileVineRepositoryModule module,
      Provider<String> vineChannelFromIdProvider,
      Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory(module, vineChannelFromIdProvider, factoryProvider, dataSourceProvider, helperProvider);
  }

  /**
   * Static path that takes already-resolved values. A null repository from the module raises a
   * NullPointerException with the message shown rather than being returned.
   */
  public static VerticalRepository proxyProvideVineVerticalRepository(
      BProfileVineRepositoryModule instance, String vineChannelFromId,
      VineProfileRepositoryFactory factory, VerticalDataSource dataSource,
      GenericCardRepositoryHelper helper) {
    return Preconditions.checkNotNull(instance.provideVineVerticalRepository(vineChannelFromId, factory, dataSource, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
