/*
 * Dagger factory for InsightChannelLocalDataSource. create always returns the same static factory,
 * while get, provideInstance and newInsightChannelLocalDataSource each build a new source on every
 * call and keep no instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import dagger.internal.Factory;

public final class InsightChannelLocalDataSource_Factory implements Factory<InsightChannelLocalDataSource> {
  private static final InsightChannelLocalDataSource_Factory INSTANCE = new InsightChannelLocalDataSource_Factory();

  @Override
  public InsightChannelLocalDataSource get() {
    return provideInstance();
  }

  public static InsightChannelLocalDataSource provideInstance() {
    return new InsightChannelLocalDataSource();
  }

  public static InsightChannelLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static InsightChannelLocalDataSource newInsightChannelLocalDataSource() {
    return new InsightChannelLocalDataSource();
  }
}
