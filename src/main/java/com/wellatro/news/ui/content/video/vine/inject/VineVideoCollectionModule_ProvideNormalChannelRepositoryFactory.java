package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the NormalChannelRepository through VineVideoCollectionModule.provideNormalChannelRepository from
 * five dependencies. Each is looked up through its own provider on every get().
 */
public final class VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory implements Factory<NormalChannelRepository> {
  public final VineVideoCollectionModule module;

  public final Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider;

  public final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  public final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  public final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  public VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory(VineVideoCollectionModule module,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    this.module = module;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public NormalChannelRepository get() {
    // Each call produces whatever the module method returns for freshly resolved dependencies.
    // Nothing is kept between calls.
    return provideInstance(module, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository provideInstance(VineVideoCollectionModule module,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    // Providers are resolved in parameter order: repository factory, local, remote and offline
    // data sources, then the helper. A provider that throws stops resolution before the later ones
    // are reached.
    return proxyProvideNormalChannelRepository(module, repositoryFactoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), repositoryHelperProvider.get());
  }

  /**
   * Wraps the providers without calling any of them. Resolution is deferred until get(), so
   * create() can run before the dependencies are ready.
   */
  public static VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory create(
      VineVideoCollectionModule module,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return new VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory(module, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository proxyProvideNormalChannelRepository(
      VineVideoCollectionModule instance, NormalChannelRepositoryFactory repositoryFactory,
      NormalChannelLocalDataSource localDataSource,
      NormalChannelRemoteDataSource remoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper repositoryHelper) {
    // A null repository from the module method fails here with NullPointerException. This keeps a
    // missing repository out of the use cases that depend on it.
    return Preconditions.checkNotNull(instance.provideNormalChannelRepository(repositoryFactory, localDataSource, remoteDataSource, offlineDataSource, repositoryHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
