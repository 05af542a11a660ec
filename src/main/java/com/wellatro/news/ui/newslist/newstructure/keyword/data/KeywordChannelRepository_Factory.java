/*
 * Dagger factory that builds KeywordChannelRepository from two providers. Each get() pulls current
 * values from both providers and constructs a new repository. The factory itself caches nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordChannelRepository_Factory implements Factory<KeywordChannelRepository> {
  public final Provider<NewKeywordRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public KeywordChannelRepository_Factory(
      Provider<NewKeywordRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public KeywordChannelRepository get() {
    return provideInstance(remoteDataSourceProvider, helperProvider);
  }

  /**
   * Static path that works without a factory instance; it calls the data-source provider first,
   * then the helper provider.
   */
  public static KeywordChannelRepository provideInstance(
      Provider<NewKeywordRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new KeywordChannelRepository(
        remoteDataSourceProvider.get(), helperProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the given providers.
   */
  public static KeywordChannelRepository_Factory create(
      Provider<NewKeywordRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new KeywordChannelRepository_Factory(
        remoteDataSourceProvider, helperProvider);
  }
}
