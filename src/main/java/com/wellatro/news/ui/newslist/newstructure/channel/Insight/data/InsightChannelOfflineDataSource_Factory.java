/*
 * Dagger factory for InsightChannelOfflineDataSource. create always returns one shared static
 * factory, while get, provideInstance and newInsightChannelOfflineDataSource each construct a new
 * source with no arguments on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import dagger.internal.Factory;

public final class InsightChannelOfflineDataSource_Factory implements Factory<InsightChannelOfflineDataSource> {
  private static final InsightChannelOfflineDataSource_Factory INSTANCE = new InsightChannelOfflineDataSource_Factory();

  @Override
  public InsightChannelOfflineDataSource get() {
    return provideInstance();
  }

  public static InsightChannelOfflineDataSource provideInstance() {
    return new InsightChannelOfflineDataSource();
  }

  public static InsightChannelOfflineDataSource_Factory create() {
    return INSTANCE;
  }

  public static InsightChannelOfflineDataSource newInsightChannelOfflineDataSource() {
    return new InsightChannelOfflineDataSource();
  }
}
