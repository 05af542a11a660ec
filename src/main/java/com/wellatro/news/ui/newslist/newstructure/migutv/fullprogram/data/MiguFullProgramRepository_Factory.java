/*
 * Dagger factory for MiguFullProgramRepository holding providers for the remote data source and
 * the generic card repository helper. get() calls the static provideInstance, which resolves both
 * providers at that moment and constructs a new repository, so whether repositories share a data
 * source depends on the supplied providers. create() only stores the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFullProgramRepository_Factory implements Factory<MiguFullProgramRepository> {
  public final Provider<MiguFullProgramRemoteDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public MiguFullProgramRepository_Factory(
      Provider<MiguFullProgramRemoteDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public MiguFullProgramRepository get() {
    return provideInstance(dataSourceProvider, genericRepoHelperProvider);
  }

  public static MiguFullProgramRepository provideInstance(
      Provider<MiguFullProgramRemoteDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Argument order follows the repository constructor: data source first, then the helper passed
    // to BaseCardRepository.
    return new MiguFullProgramRepository(dataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static MiguFullProgramRepository_Factory create(
      Provider<MiguFullProgramRemoteDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new MiguFullProgramRepository_Factory(dataSourceProvider, genericRepoHelperProvider);
  }
}
