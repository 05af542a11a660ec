/*
 * Dagger factory for ComicDetailRemoteDataSource, which needs no dependencies, so create returns
 * one shared factory instance. get and provideInstance still construct a new data source on every
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import dagger.internal.Factory;

public final class ComicDetailRemoteDataSource_Factory implements Factory<ComicDetailRemoteDataSource> {
  public static final ComicDetailRemoteDataSource_Factory INSTANCE = new ComicDetailRemoteDataSource_Factory();

  @Override
  public ComicDetailRemoteDataSource get() {
    return provideInstance();
  }

  public static ComicDetailRemoteDataSource provideInstance() {
    return new ComicDetailRemoteDataSource();
  }

  public static ComicDetailRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
