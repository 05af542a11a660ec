/*
 * Dagger factory for KuaixunRemoteDataSource. It needs no providers, so create() returns one
 * shared INSTANCE, while get(), provideInstance and newKuaixunRemoteDataSource each return a newly
 * constructed data source.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import dagger.internal.Factory;

public final class KuaixunRemoteDataSource_Factory implements Factory<KuaixunRemoteDataSource> {
  private static final KuaixunRemoteDataSource_Factory INSTANCE = new KuaixunRemoteDataSource_Factory();

  @Override
  public KuaixunRemoteDataSource get() {
    return provideInstance();
  }

  public static KuaixunRemoteDataSource provideInstance() {
    return new KuaixunRemoteDataSource();
  }

  public static KuaixunRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static KuaixunRemoteDataSource newKuaixunRemoteDataSource() {
    return new KuaixunRemoteDataSource();
  }
}
