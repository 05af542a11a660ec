/*
 * Dagger Factory that builds FMCategoryRepository from two providers. get() delegates to the
 * static provideInstance, which asks each provider for a value at that moment and passes both to
 * the repository constructor. Each call therefore creates a new repository with whatever the
 * providers hand out. create() only stores the providers and builds nothing yet.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMCategoryRepository_Factory implements Factory<FMCategoryRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public final Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider;

  public FMCategoryRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
    this.getFMCategoryLocalDataSourceProvider = getFMCategoryLocalDataSourceProvider;
  }

  @Override
  public FMCategoryRepository get() {
    return provideInstance(genericRepoHelperProvider, getFMCategoryLocalDataSourceProvider);
  }

  /**
   * Static so a caller holding providers can build a repository without a factory instance; the
   * helper is read before the data source, in constructor argument order.
   */
  public static FMCategoryRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider) {
    return new FMCategoryRepository(
        genericRepoHelperProvider.get(), getFMCategoryLocalDataSourceProvider.get()
    );
  }

  public static FMCategoryRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider) {
    return new FMCategoryRepository_Factory(genericRepoHelperProvider, getFMCategoryLocalDataSourceProvider);
  }
}
