package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new NormalChannelLocalDataSource.
 */
public final class NormalChannelLocalDataSource_Factory implements Factory<NormalChannelLocalDataSource> {
  private static final NormalChannelLocalDataSource_Factory INSTANCE = new NormalChannelLocalDataSource_Factory();

  @Override
  public NormalChannelLocalDataSource get() {
    return provideInstance();
  }

  public static NormalChannelLocalDataSource provideInstance() {
    return new NormalChannelLocalDataSource();
  }

  public static NormalChannelLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static NormalChannelLocalDataSource newNormalChannelLocalDataSource() {
    return new NormalChannelLocalDataSource();
  }
}
