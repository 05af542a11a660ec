/*
 * Dagger Factory that builds FMContentRepository from a helper provider and a remote data source
 * provider. get() delegates to the static provideInstance, which pulls one value from each
 * provider at call time and passes them to the constructor. Each get() therefore yields a new
 * repository. create() only wraps the two providers.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMContentRepository_Factory implements Factory<FMContentRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public final Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider;

  public FMContentRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
    this.getFMContentListRemoteDataSourceProvider = getFMContentListRemoteDataSourceProvider;
  }

  @Override
  public FMContentRepository get() {
    return provideInstance(genericRepoHelperProvider, getFMContentListRemoteDataSourceProvider);
  }

  /**
   * Static so a repository can be built from providers without a factory instance; the helper is
   * fetched first, then the remote source, matching the constructor's parameter order.
   */
  public static FMContentRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider) {
    return new FMContentRepository(
        genericRepoHelperProvider.get(), getFMContentListRemoteDataSourceProvider.get());
  }

  public static FMContentRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider) {
    return new FMContentRepository_Factory(genericRepoHelperProvider, getFMContentListRemoteDataSourceProvider);
  }
}
