package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new NormalChannelRepositoryFactory.
 */
public final class NormalChannelRepositoryFactory_Factory implements Factory<NormalChannelRepositoryFactory> {
  private static final NormalChannelRepositoryFactory_Factory INSTANCE = new NormalChannelRepositoryFactory_Factory();

  @Override
  public NormalChannelRepositoryFactory get() {
    return provideInstance();
  }

  public static NormalChannelRepositoryFactory provideInstance() {
    return new NormalChannelRepositoryFactory();
  }

  public static NormalChannelRepositoryFactory_Factory create() {
    return INSTANCE;
  }

  public static NormalChannelRepositoryFactory newNormalChannelRepositoryFactory() {
    return new NormalChannelRepositoryFactory();
  }
}
