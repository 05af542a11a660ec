/*
 * Dagger factory that creates ComicDetailRepository from a provider of
 * ComicDetailRemoteDataSource. Each get or provideInstance call asks the provider for a data
 * source and builds a new repository around it. Reuse of one repository depends on the component's
 * scoping, not on this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicDetailRepository_Factory implements Factory<ComicDetailRepository> {
  public final Provider<ComicDetailRemoteDataSource> remoteDataSourceProvider;

  public ComicDetailRepository_Factory(Provider<ComicDetailRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ComicDetailRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static ComicDetailRepository provideInstance(Provider<ComicDetailRemoteDataSource> remoteDataSourceProvider) {
    return new ComicDetailRepository(remoteDataSourceProvider.get());
  }

  public static ComicDetailRepository_Factory create(Provider<ComicDetailRemoteDataSource> remoteDataSourceProvider) {
    return new ComicDetailRepository_Factory(remoteDataSourceProvider);
  }
}
