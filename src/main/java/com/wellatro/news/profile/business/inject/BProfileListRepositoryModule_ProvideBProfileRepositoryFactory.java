/*
 * Supplies BProfileRepository for injection by gathering four dependencies from providers and
 * passing them to the module's provideBProfileRepository. The String provider carries the item id
 * bound in BProfileDataModule, which the module uses as the channel id. The other three providers
 * supply the Vine repository factory, the data source and the card helper. Each get resolves all
 * four providers again before the module builds and registers the repository.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.data.BProfileDataSource;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BProfileListRepositoryModule_ProvideBProfileRepositoryFactory implements Factory<BProfileRepository> {
  public final BProfileListRepositoryModule module;

  /**
   * Resolves the unqualified String binding, which in this component is the item id from
   * BProfileDataModule.
   */
  public final Provider<String> vineChannelFromIdProvider;

  public final Provider<VineProfileRepositoryFactory> factoryProvider;

  public final Provider<BProfileDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public BProfileListRepositoryModule_ProvideBProfileRepositoryFactory(
      BProfileListRepositoryModule module, Provider<String> vineChannelFromIdProvider,
      Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<BProfileDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.module = module;
    this.vineChannelFromIdProvider = vineChannelFromIdProvider;
    this.factoryProvider = factoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
  }

  public BProfileRepository get() {
    return provideInstance(module, vineChannelFromIdProvider, factoryProvider, dataSourceProvider, helperProvider);
  }

  public static BProfileRepository provideInstance(BProfileListRepositoryModule module,
      Provider<String> vineChannelFromIdProvider, Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<BProfileDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // The providers are resolved left to right (channel id, factory, data source, helper), and a
    // provider that throws stops the ones after it.
    return proxyProvideBProfileRepository(module, vineChannelFromIdProvider.get(), factoryProvider.get(), dataSourceProvider.get(), helperProvider.get());
  }

  public static BProfileListRepositoryModule_ProvideBProfileRepositoryFactory create(
      BProfileListRepositoryModule module, Provider<String> vineChannelFromIdProvider,
      Provider<VineProfileRepositoryFactory> factoryProvider,
      Provider<BProfileDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new BProfileListRepositoryModule_ProvideBProfileRepositoryFactory(module, vineChannelFromIdProvider, factoryProvider, dataSourceProvider, helperProvider);
  }

  public static BProfileRepository proxyProvideBProfileRepository(
      BProfileListRepositoryModule instance, String channelId, VineProfileRepositoryFactory factory,
      BProfileDataSource dataSource, GenericCardRepositoryHelper helper) {
    // Enforces the non-null binding; the shown module returns the repository it has just
    // constructed, so this message is not reached with it.
    return Preconditions.checkNotNull(instance.provideBProfileRepository(channelId, factory, dataSource, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
