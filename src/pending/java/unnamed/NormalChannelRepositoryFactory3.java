/*
 * Dagger factory that builds a CardRepository3 for the normal channel from five dependencies.
 * These are local, remote and offline data sources, a ChannelNewsListRepository passed as the data
 * mapper, and a GenericCardRepositoryHelper. get resolves each provider and hands the instances to
 * NormalChannelRepositoryModule.provideNormalChannelRepository, then rejects a null result. The
 * static create and provideInstance methods let component code build the factory or obtain a
 * repository without holding a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalChannelRepositoryFactory3 implements Factory<CardRepository3> {
  /**
   * Providers are kept rather than instances, so each get call resolves values according to each
   * provider's own binding.
   */
  public final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  public final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  public final Provider<ChannelNewsListRepository> dataMapperProvider;

  public final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public NormalChannelRepositoryFactory3(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<ChannelNewsListRepository> dataMapperProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Nothing is cached here. Every call resolves the providers again and goes back through the
   * module method.
   */
  @Override
  public CardRepository3 get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, dataMapperProvider, offlineDataSourceProvider, helperProvider);
  }

  public static NormalChannelRepositoryFactory3 create(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<ChannelNewsListRepository> dataMapperProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new NormalChannelRepositoryFactory3(localDataSourceProvider, remoteDataSourceProvider, dataMapperProvider, offlineDataSourceProvider, helperProvider);
  }

  public static CardRepository3 provideInstance(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<ChannelNewsListRepository> dataMapperProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // Providers are resolved in parameter order before the module method runs, so an exception
    // from any provider stops the call before a repository is built.
    return provideNormalChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), dataMapperProvider.get(), offlineDataSourceProvider.get(), helperProvider.get());
  }

  public static CardRepository3 provideNormalChannelRepository(NormalChannelLocalDataSource localDataSource,
      NormalChannelRemoteDataSource remoteDataSource, ChannelNewsListRepository dataMapper,
      NormalChannelOfflineDataSource offlineDataSource, GenericCardRepositoryHelper helper) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null repository being returned.
    return Preconditions.checkNotNull(NormalChannelRepositoryModule.provideNormalChannelRepository(localDataSource, remoteDataSource, dataMapper, offlineDataSource, helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
