/*
 * Dagger factory for KuaixunLocalDataSource. It needs no providers, so create() returns one shared
 * INSTANCE, while get(), provideInstance and newKuaixunLocalDataSource each construct a new data
 * source.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import dagger.internal.Factory;

public final class KuaixunLocalDataSource_Factory implements Factory<KuaixunLocalDataSource> {
  private static final KuaixunLocalDataSource_Factory INSTANCE = new KuaixunLocalDataSource_Factory();

  @Override
  public KuaixunLocalDataSource get() {
    return provideInstance();
  }

  public static KuaixunLocalDataSource provideInstance() {
    return new KuaixunLocalDataSource();
  }

  public static KuaixunLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static KuaixunLocalDataSource newKuaixunLocalDataSource() {
    return new KuaixunLocalDataSource();
  }
}
