package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls FmModule.provideNormalChannelRemoteDataSource.
 */
public final class FmModule_ProvideNormalChannelRemoteDataSourceFactory implements Factory<NormalChannelRemoteDataSource> {
  private static final FmModule_ProvideNormalChannelRemoteDataSourceFactory INSTANCE = new FmModule_ProvideNormalChannelRemoteDataSourceFactory();

  @Override
  public NormalChannelRemoteDataSource get() {
    return provideInstance();
  }

  public static NormalChannelRemoteDataSource provideInstance() {
    return proxyProvideNormalChannelRemoteDataSource();
  }

  public static FmModule_ProvideNormalChannelRemoteDataSourceFactory create() {
    return INSTANCE;
  }

  public static NormalChannelRemoteDataSource proxyProvideNormalChannelRemoteDataSource() {
    return Preconditions.checkNotNull(FmModule.provideNormalChannelRemoteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
