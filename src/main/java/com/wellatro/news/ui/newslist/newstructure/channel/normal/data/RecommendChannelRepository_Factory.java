package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new RecommendChannelRepository from its providers.
 */
public final class RecommendChannelRepository_Factory implements Factory<RecommendChannelRepository> {
  private final Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;

  public RecommendChannelRepository_Factory(Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider) {
    this.recommendChannelDataSourceProvider = recommendChannelDataSourceProvider;
  }

  @Override
  public RecommendChannelRepository get() {
    return provideInstance(recommendChannelDataSourceProvider);
  }

  public static RecommendChannelRepository provideInstance(Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider) {
    RecommendChannelRepository instance = new RecommendChannelRepository(recommendChannelDataSourceProvider.get());
    return instance;
  }

  public static RecommendChannelRepository_Factory create(Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider) {
    return new RecommendChannelRepository_Factory(recommendChannelDataSourceProvider);
  }

  public static RecommendChannelRepository newRecommendChannelRepository(RecommendChannelDataSource recommendChannelDataSource) {
    return new RecommendChannelRepository(recommendChannelDataSource);
  }
}
