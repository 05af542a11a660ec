package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new FmChannelLocalDataSource.
 */
public final class FmChannelLocalDataSource_Factory implements Factory<FmChannelLocalDataSource> {
  private static final FmChannelLocalDataSource_Factory INSTANCE = new FmChannelLocalDataSource_Factory();

  @Override
  public FmChannelLocalDataSource get() {
    return provideInstance();
  }

  public static FmChannelLocalDataSource provideInstance() {
    return new FmChannelLocalDataSource();
  }

  public static FmChannelLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static FmChannelLocalDataSource newFmChannelLocalDataSource() {
    return new FmChannelLocalDataSource();
  }
}
