/*
 * Dagger Factory that builds FMStationRepository from three providers: the shared card helper, the
 * my-stations source and the classification source. get() delegates to the static provideInstance,
 * which calls get() on each provider at that moment and hands the three results to the
 * constructor. Each get() therefore creates a new repository. create() only stores the providers
 * for later use.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMStationRepository_Factory implements Factory<FMStationRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public final Provider<GetMyStationRemoteDataSource> getMyStationRemoteDataSourceProvider;

  public final Provider<GetClassificationStationRemoteDataSource> getClassificationStationRemoteDataSourceProvider;

  /**
   * Keeps the providers without reading them, so no dependency is created until get() is called.
   */
  public FMStationRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetMyStationRemoteDataSource> getMyStationRemoteDataSourceProvider,
      Provider<GetClassificationStationRemoteDataSource> getClassificationStationRemoteDataSourceProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
    this.getMyStationRemoteDataSourceProvider = getMyStationRemoteDataSourceProvider;
    this.getClassificationStationRemoteDataSourceProvider = getClassificationStationRemoteDataSourceProvider;
  }

  @Override
  public FMStationRepository get() {
    return provideInstance(
        genericRepoHelperProvider,
        getMyStationRemoteDataSourceProvider,
        getClassificationStationRemoteDataSourceProvider);
  }

  /**
   * Static so a repository can be built from providers without a factory instance; providers are
   * read in constructor argument order, helper first, then my-stations, then classification.
   */
  public static FMStationRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetMyStationRemoteDataSource> getMyStationRemoteDataSourceProvider,
      Provider<GetClassificationStationRemoteDataSource> getClassificationStationRemoteDataSourceProvider) {
    return new FMStationRepository(
        genericRepoHelperProvider.get(),
        getMyStationRemoteDataSourceProvider.get(),
        getClassificationStationRemoteDataSourceProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the no-dependency factories here, there is no
   * shared instance.
   */
  public static FMStationRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetMyStationRemoteDataSource> getMyStationRemoteDataSourceProvider,
      Provider<GetClassificationStationRemoteDataSource> getClassificationStationRemoteDataSourceProvider) {
    return new FMStationRepository_Factory(
        genericRepoHelperProvider,
        getMyStationRemoteDataSourceProvider,
        getClassificationStationRemoteDataSourceProvider);
  }
}
