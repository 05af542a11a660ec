/*
 * Dagger factory that builds ComicCommentRepository from a provider of
 * MyAndHotCommentListDataSource. get and provideInstance ask the provider for a data source and
 * construct a new repository on every call. Any reuse of one repository therefore comes from the
 * component's scoping, not from this class; create only wraps the provider.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCommentRepository_Factory implements Factory<ComicCommentRepository> {
  public final Provider<MyAndHotCommentListDataSource> remoteDataSourceProvider;

  public ComicCommentRepository_Factory(Provider<MyAndHotCommentListDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ComicCommentRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static ComicCommentRepository provideInstance(Provider<MyAndHotCommentListDataSource> remoteDataSourceProvider) {
    return new ComicCommentRepository(remoteDataSourceProvider.get());
  }

  public static ComicCommentRepository_Factory create(Provider<MyAndHotCommentListDataSource> remoteDataSourceProvider) {
    return new ComicCommentRepository_Factory(remoteDataSourceProvider);
  }
}
