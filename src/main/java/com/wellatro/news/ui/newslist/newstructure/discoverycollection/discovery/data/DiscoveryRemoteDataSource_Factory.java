/*
 * Dagger factory for DiscoveryRemoteDataSource. One stateless INSTANCE is shared, and each get
 * builds a new data source, leaving any scoping to the component.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import dagger.internal.Factory;

public final class DiscoveryRemoteDataSource_Factory implements Factory<DiscoveryRemoteDataSource> {
  public static final DiscoveryRemoteDataSource_Factory INSTANCE = new DiscoveryRemoteDataSource_Factory();

  @Override
  public DiscoveryRemoteDataSource get() {
    return provideInstance();
  }

  public static DiscoveryRemoteDataSource provideInstance() {
    return new DiscoveryRemoteDataSource();
  }

  public static DiscoveryRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
