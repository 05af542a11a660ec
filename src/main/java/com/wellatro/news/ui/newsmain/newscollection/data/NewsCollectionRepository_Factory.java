/*
 * Dagger-style factory for NewsCollectionRepository. It holds one Provider for each constructor
 * argument, and on each get() it asks both providers for a value and passes them to the injected
 * constructor. create() wraps the providers in a new factory, and provideInstance builds a
 * repository from providers without one.
 */
package com.wellatro.news.ui.newsmain.newscollection.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCollectionRepository_Factory implements Factory<NewsCollectionRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public final Provider<NewsCollectionRemoteDataSource> collectionRemoteDataSourceProvider;

  public NewsCollectionRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<NewsCollectionRemoteDataSource> collectionRemoteDataSourceProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
    this.collectionRemoteDataSourceProvider = collectionRemoteDataSourceProvider;
  }

  @Override
  public NewsCollectionRepository get() {
    return provideInstance(genericRepoHelperProvider, collectionRemoteDataSourceProvider);
  }

  public static NewsCollectionRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<NewsCollectionRemoteDataSource> collectionRemoteDataSourceProvider) {
    // Both providers are resolved on every call, so whether the helper and the data source are
    // shared depends on the providers, not on this factory.
    return new NewsCollectionRepository(genericRepoHelperProvider.get(), collectionRemoteDataSourceProvider.get());
  }

  public static NewsCollectionRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider,
      Provider<NewsCollectionRemoteDataSource> collectionRemoteDataSourceProvider) {
    return new NewsCollectionRepository_Factory(genericRepoHelperProvider, collectionRemoteDataSourceProvider);
  }
}
