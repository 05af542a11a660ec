/*
 * Supplies InsightChannelRepositoryFactory instances for Dagger: create returns one shared
 * provider with no state, while get, provideInstance and newInsightChannelRepositoryFactory each
 * construct a new factory on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import dagger.internal.Factory;

public final class InsightChannelRepositoryFactory_Factory implements Factory<InsightChannelRepositoryFactory> {
  /**
   * Holds no state, so one instance serves every caller.
   */
  private static final InsightChannelRepositoryFactory_Factory INSTANCE = new InsightChannelRepositoryFactory_Factory();

  @Override
  public InsightChannelRepositoryFactory get() {
    return provideInstance();
  }

  public static InsightChannelRepositoryFactory provideInstance() {
    return new InsightChannelRepositoryFactory();
  }

  public static InsightChannelRepositoryFactory_Factory create() {
    return INSTANCE;
  }

  public static InsightChannelRepositoryFactory newInsightChannelRepositoryFactory() {
    return new InsightChannelRepositoryFactory();
  }
}
