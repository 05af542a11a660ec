/*
 * Dagger factory for the no-argument data source. create() always returns the one shared INSTANCE,
 * but each get() builds a new NewKeywordRemoteDataSource. Sharing of its searchKeyword state
 * therefore depends on how the component scopes it.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.data;

import dagger.internal.Factory;

public final class NewKeywordRemoteDataSource_Factory implements Factory<NewKeywordRemoteDataSource> {
  public static final NewKeywordRemoteDataSource_Factory INSTANCE = new NewKeywordRemoteDataSource_Factory();

  @Override
  public NewKeywordRemoteDataSource get() {
    return provideInstance();
  }

  public static NewKeywordRemoteDataSource provideInstance() {
    return new NewKeywordRemoteDataSource();
  }

  public static NewKeywordRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
