/*
 * Dagger factory for OthersProfileFeedRepository: create only stores the data-source provider, and
 * get, through provideInstance, builds a new repository on every call with a data source freshly
 * taken from that provider.
 */
package com.wellatro.news.profile.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OthersProfileFeedRepository_Factory implements Factory<OthersProfileFeedRepository> {
  public final Provider<OtherActivitiesFeedDataSource> dataSourceProvider;

  public OthersProfileFeedRepository_Factory(
      Provider<OtherActivitiesFeedDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OthersProfileFeedRepository get() {
    return provideInstance(dataSourceProvider);
  }

  public static OthersProfileFeedRepository provideInstance(
      Provider<OtherActivitiesFeedDataSource> dataSourceProvider) {
    // No instance is cached here; each call constructs a separate repository with its own empty
    // localList.
    return new OthersProfileFeedRepository(dataSourceProvider.get());
  }

  public static OthersProfileFeedRepository_Factory create(
      Provider<OtherActivitiesFeedDataSource> dataSourceProvider) {
    return new OthersProfileFeedRepository_Factory(dataSourceProvider);
  }
}
