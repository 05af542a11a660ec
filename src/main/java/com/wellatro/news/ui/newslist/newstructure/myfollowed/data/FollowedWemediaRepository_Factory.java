/*
 * Dagger factory that builds FollowedWemediaRepository from providers of its remote source and its
 * card helper. get delegates to provideInstance, which resolves both providers on every call, so
 * each get builds a new repository from whatever those providers return. create only wraps the
 * providers and builds nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedWemediaRepository_Factory implements Factory<FollowedWemediaRepository> {
  public final Provider<FollowedWemediaRemoteDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public FollowedWemediaRepository_Factory(
      Provider<FollowedWemediaRemoteDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public FollowedWemediaRepository get() {
    return provideInstance(dataSourceProvider, genericRepoHelperProvider);
  }

  public static FollowedWemediaRepository provideInstance(
      Provider<FollowedWemediaRemoteDataSource> dataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The providers are resolved in the order of the repository constructor: data source first,
    // helper second.
    return new FollowedWemediaRepository(dataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static FollowedWemediaRepository_Factory create(
      Provider<FollowedWemediaRemoteDataSource> dataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new FollowedWemediaRepository_Factory(dataSourceProvider, genericRepoHelperProvider);
  }
}
