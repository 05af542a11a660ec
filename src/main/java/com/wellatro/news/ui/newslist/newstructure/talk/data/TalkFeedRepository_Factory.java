/*
 * Builds TalkFeedRepository for Dagger from two providers, one for the remote data source and one
 * for the card helper. Each get() pulls a value from both providers and calls the repository
 * constructor. Whether instances are shared therefore depends on those providers and the
 * component's scope, not on this factory. The static provideInstance lets a caller build a
 * repository straight from the providers without holding a factory.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkFeedRepository_Factory implements Factory<TalkFeedRepository> {
  public final Provider<TalkFeedRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public TalkFeedRepository_Factory(Provider<TalkFeedRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TalkFeedRepository get() {
    return provideInstance(remoteDataSourceProvider, helperProvider);
  }

  public static TalkFeedRepository provideInstance(
      Provider<TalkFeedRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new TalkFeedRepository(remoteDataSourceProvider.get(), helperProvider.get());
  }

  public static TalkFeedRepository_Factory create(
      Provider<TalkFeedRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new TalkFeedRepository_Factory(remoteDataSourceProvider, helperProvider);
  }
}
