package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new NormalChannelRemoteDataSource.
 */
public final class NormalChannelRemoteDataSource_Factory implements Factory<NormalChannelRemoteDataSource> {
  private static final NormalChannelRemoteDataSource_Factory INSTANCE = new NormalChannelRemoteDataSource_Factory();

  @Override
  public NormalChannelRemoteDataSource get() {
    return provideInstance();
  }

  public static NormalChannelRemoteDataSource provideInstance() {
    return new NormalChannelRemoteDataSource();
  }

  public static NormalChannelRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static NormalChannelRemoteDataSource newNormalChannelRemoteDataSource() {
    return new NormalChannelRemoteDataSource();
  }
}
