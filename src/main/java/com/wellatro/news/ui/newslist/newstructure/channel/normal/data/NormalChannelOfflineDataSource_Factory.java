package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

/**
 * One shared factory instance is enough because there are no dependencies. Each get() builds a new
 * data source.
 */
public final class NormalChannelOfflineDataSource_Factory implements Factory<NormalChannelOfflineDataSource> {
  private static final NormalChannelOfflineDataSource_Factory INSTANCE = new NormalChannelOfflineDataSource_Factory();

  @Override
  public NormalChannelOfflineDataSource get() {
    return provideInstance();
  }

  public static NormalChannelOfflineDataSource provideInstance() {
    return new NormalChannelOfflineDataSource();
  }

  public static NormalChannelOfflineDataSource_Factory create() {
    return INSTANCE;
  }

  public static NormalChannelOfflineDataSource newNormalChannelOfflineDataSource() {
    return new NormalChannelOfflineDataSource();
  }
}
