/*
 * Dagger factory for KuaixunOfflineDataSource. It has no dependencies, so create() hands out one
 * shared INSTANCE, while get(), provideInstance and newKuaixunOfflineDataSource each build a fresh
 * data source.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import dagger.internal.Factory;

public final class KuaixunOfflineDataSource_Factory implements Factory<KuaixunOfflineDataSource> {
  private static final KuaixunOfflineDataSource_Factory INSTANCE = new KuaixunOfflineDataSource_Factory();

  @Override
  public KuaixunOfflineDataSource get() {
    return provideInstance();
  }

  public static KuaixunOfflineDataSource provideInstance() {
    return new KuaixunOfflineDataSource();
  }

  public static KuaixunOfflineDataSource_Factory create() {
    return INSTANCE;
  }

  public static KuaixunOfflineDataSource newKuaixunOfflineDataSource() {
    return new KuaixunOfflineDataSource();
  }
}
