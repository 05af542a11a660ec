/*
 * Dagger factory for InsightChannelRemoteDataSource. create hands back one static factory shared
 * by all callers, and get, provideInstance and newInsightChannelRemoteDataSource each return a
 * newly built source on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import dagger.internal.Factory;

public final class InsightChannelRemoteDataSource_Factory implements Factory<InsightChannelRemoteDataSource> {
  private static final InsightChannelRemoteDataSource_Factory INSTANCE = new InsightChannelRemoteDataSource_Factory();

  @Override
  public InsightChannelRemoteDataSource get() {
    return provideInstance();
  }

  public static InsightChannelRemoteDataSource provideInstance() {
    return new InsightChannelRemoteDataSource();
  }

  public static InsightChannelRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static InsightChannelRemoteDataSource newInsightChannelRemoteDataSource() {
    return new InsightChannelRemoteDataSource();
  }
}
