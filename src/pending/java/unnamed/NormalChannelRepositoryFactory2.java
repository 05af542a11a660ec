/*
 * Dagger factory that builds a NormalChannelRepository by handing five dependencies to
 * VineChannelModule.provideChannelRepository. It holds the module plus one Provider for each
 * dependency: the repository factory, the local, remote and offline data sources, and a card
 * repository helper. On each get() it resolves every Provider, passes the results to the module
 * and rejects a null repository. The factory keeps no repository between calls, so any reuse
 * depends on the module and on the providers themselves.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalChannelRepositoryFactory2 implements Factory<NormalChannelRepository> {
  /**
   * The module's provideChannelRepository method performs the actual construction.
   */
  public final VineChannelModule module;

  /**
   * Providers are stored unresolved, and their get() is deferred until a repository is requested.
   */
  public final Provider<NormalChannelRepositoryFactory> factoryProvider;

  public final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  public final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  public final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  /**
   * Only stores references; no provider is resolved during construction.
   */
  public NormalChannelRepositoryFactory2(VineChannelModule module,
      Provider<NormalChannelRepositoryFactory> factoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same six arguments in the same order.
   */
  public static NormalChannelRepositoryFactory2 create(VineChannelModule module,
      Provider<NormalChannelRepositoryFactory> factoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new NormalChannelRepositoryFactory2(module, factoryProvider, localDataSourceProvider,
        remoteDataSourceProvider, offlineDataSourceProvider, helperProvider);
  }

  /**
   * Resolves each Provider once per call, in the order factory, local, remote, offline, helper,
   * then delegates to the proxy method.
   */
  public static NormalChannelRepository provideNormalChannelRepository(VineChannelModule instance,
      Provider<NormalChannelRepositoryFactory> factoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // If any Provider.get() throws, the exception propagates and no repository is built.
    return proxyProvideNormalChannelRepository(instance, factoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), helperProvider.get());
  }

  /**
   * Takes already-resolved dependencies, so a caller holding instances can skip the Providers
   * entirely.
   */
  public static NormalChannelRepository proxyProvideNormalChannelRepository(
      VineChannelModule instance, NormalChannelRepositoryFactory factory,
      NormalChannelLocalDataSource localDataSource, NormalChannelRemoteDataSource remoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource, GenericCardRepositoryHelper helper) {
    // checkNotNull throws with this message when the module returns null, so this method never
    // returns null.
    return Preconditions.checkNotNull(instance.provideChannelRepository(factory, localDataSource, remoteDataSource, offlineDataSource, helper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormalChannelRepository get() {
    // Passes the stored module and Providers through, so each call resolves the dependencies
    // again.
    return provideNormalChannelRepository(module, factoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, helperProvider);
  }
}
