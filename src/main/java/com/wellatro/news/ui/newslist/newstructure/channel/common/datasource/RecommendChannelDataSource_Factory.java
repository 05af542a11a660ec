package com.wellatro.news.ui.newslist.newstructure.channel.common.datasource;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new RecommendChannelDataSource.
 */
public final class RecommendChannelDataSource_Factory implements Factory<RecommendChannelDataSource> {
  private static final RecommendChannelDataSource_Factory INSTANCE = new RecommendChannelDataSource_Factory();

  @Override
  public RecommendChannelDataSource get() {
    return provideInstance();
  }

  public static RecommendChannelDataSource provideInstance() {
    return new RecommendChannelDataSource();
  }

  public static RecommendChannelDataSource_Factory create() {
    return INSTANCE;
  }

  public static RecommendChannelDataSource newRecommendChannelDataSource() {
    return new RecommendChannelDataSource();
  }
}
