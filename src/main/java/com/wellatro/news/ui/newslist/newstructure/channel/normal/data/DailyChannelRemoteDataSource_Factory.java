/*
 * Dagger-style factory: create returns one shared stateless instance, while get, provideInstance
 * and newDailyChannelRemoteDataSource each build a new DailyChannelRemoteDataSource on every call,
 * leaving any scoping to the caller.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

public final class DailyChannelRemoteDataSource_Factory implements Factory<DailyChannelRemoteDataSource> {
  private static final DailyChannelRemoteDataSource_Factory INSTANCE = new DailyChannelRemoteDataSource_Factory();

  @Override
  public DailyChannelRemoteDataSource get() {
    return provideInstance();
  }

  public static DailyChannelRemoteDataSource provideInstance() {
    return new DailyChannelRemoteDataSource();
  }

  public static DailyChannelRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static DailyChannelRemoteDataSource newDailyChannelRemoteDataSource() {
    return new DailyChannelRemoteDataSource();
  }
}
