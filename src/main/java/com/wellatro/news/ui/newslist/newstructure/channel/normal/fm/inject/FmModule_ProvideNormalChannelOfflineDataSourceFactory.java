package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls FmModule.provideNormalChannelOfflineDataSource.
 */
public final class FmModule_ProvideNormalChannelOfflineDataSourceFactory implements Factory<NormalChannelOfflineDataSource> {
  private static final FmModule_ProvideNormalChannelOfflineDataSourceFactory INSTANCE = new FmModule_ProvideNormalChannelOfflineDataSourceFactory();

  @Override
  public NormalChannelOfflineDataSource get() {
    return provideInstance();
  }

  public static NormalChannelOfflineDataSource provideInstance() {
    return proxyProvideNormalChannelOfflineDataSource();
  }

  public static FmModule_ProvideNormalChannelOfflineDataSourceFactory create() {
    return INSTANCE;
  }

  public static NormalChannelOfflineDataSource proxyProvideNormalChannelOfflineDataSource() {
    return Preconditions.checkNotNull(FmModule.provideNormalChannelOfflineDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
