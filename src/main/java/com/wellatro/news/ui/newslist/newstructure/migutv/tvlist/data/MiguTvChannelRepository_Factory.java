/*
 * A Dagger factory for the repository. It stores providers for the data source and the card
 * repository helper, and each get asks both providers for an instance and builds a new repository
 * from them. create and the constructor only store the providers; nothing is resolved until get or
 * provideInstance runs.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelRepository_Factory implements Factory<MiguTvChannelRepository> {
  public final Provider<MiguTvChannelRemoreDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public MiguTvChannelRepository_Factory(
      Provider<MiguTvChannelRemoreDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public MiguTvChannelRepository get() {
    return provideInstance(dataSourceProvider, genericRepoHelperProvider);
  }

  /**
   * This is the static form that get uses, and it can also be called directly with any pair of
   * providers.
   */
  public static MiguTvChannelRepository provideInstance(Provider<MiguTvChannelRemoreDataSource> dataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new MiguTvChannelRepository(dataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static MiguTvChannelRepository_Factory create(
      Provider<MiguTvChannelRemoreDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new MiguTvChannelRepository_Factory(dataSourceProvider, genericRepoHelperProvider);
  }
}
