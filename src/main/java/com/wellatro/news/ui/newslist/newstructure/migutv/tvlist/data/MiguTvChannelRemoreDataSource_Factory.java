/*
 * A Dagger factory for the data source. The constructor takes no arguments, so create returns one
 * shared factory instance, and each get builds a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import dagger.internal.Factory;

public final class MiguTvChannelRemoreDataSource_Factory implements Factory<MiguTvChannelRemoreDataSource> {
  public static final MiguTvChannelRemoreDataSource_Factory INSTANCE = new MiguTvChannelRemoreDataSource_Factory();

  @Override
  public MiguTvChannelRemoreDataSource get() {
    return provideInstance();
  }

  public static MiguTvChannelRemoreDataSource provideInstance() {
    return new MiguTvChannelRemoreDataSource();
  }

  public static MiguTvChannelRemoreDataSource_Factory create() {
    return INSTANCE;
  }
}
