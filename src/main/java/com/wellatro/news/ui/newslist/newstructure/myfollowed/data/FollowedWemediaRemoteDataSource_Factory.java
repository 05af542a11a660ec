/*
 * Dagger factory for FollowedWemediaRemoteDataSource. The source has no dependencies, so a single
 * shared factory instance is enough, and each get call builds a new source.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.data;

import dagger.internal.Factory;

public final class FollowedWemediaRemoteDataSource_Factory implements Factory<FollowedWemediaRemoteDataSource> {
  public static final FollowedWemediaRemoteDataSource_Factory INSTANCE = new FollowedWemediaRemoteDataSource_Factory();

  @Override
  public FollowedWemediaRemoteDataSource get() {
    return provideInstance();
  }

  public static FollowedWemediaRemoteDataSource provideInstance() {
    return new FollowedWemediaRemoteDataSource();
  }

  public static FollowedWemediaRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
