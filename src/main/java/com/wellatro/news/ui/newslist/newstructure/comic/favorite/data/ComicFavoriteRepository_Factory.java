/*
 * Builds ComicFavoriteRepository for dependency injection from two providers. The remote data
 * source goes to the constructor, and the reading history repository is assigned to the field
 * afterwards through the members injector. Each get call asks both providers again and returns a
 * new repository, while create wraps the providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicFavoriteRepository_Factory implements Factory<ComicFavoriteRepository> {
  public final Provider<ComicFavoriteRemoteDataSource> remoteDataSourceProvider;

  public final Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider;

  public ComicFavoriteRepository_Factory(
      Provider<ComicFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.readingHistoryRepositoryProvider = readingHistoryRepositoryProvider;
  }

  @Override
  public ComicFavoriteRepository get() {
    return provideInstance(remoteDataSourceProvider, readingHistoryRepositoryProvider);
  }

  public static ComicFavoriteRepository provideInstance(
      Provider<ComicFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider) {
    // The order is fixed: the instance must exist before readingHistoryRepository can be assigned,
    // and until that assignment page conversion would find the field unset.
    ComicFavoriteRepository instance = new ComicFavoriteRepository(remoteDataSourceProvider.get());
    ComicFavoriteRepository_MembersInjector.injectReadingHistoryRepository(instance, readingHistoryRepositoryProvider.get());
    return instance;
  }

  public static ComicFavoriteRepository_Factory create(
      Provider<ComicFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider) {
    return new ComicFavoriteRepository_Factory(remoteDataSourceProvider, readingHistoryRepositoryProvider);
  }
}
