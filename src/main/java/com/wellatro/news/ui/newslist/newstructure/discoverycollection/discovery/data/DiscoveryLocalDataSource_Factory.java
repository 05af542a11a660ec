/*
 * Dagger factory for DiscoveryLocalDataSource. One stateless INSTANCE is shared, and each get
 * builds a new data source, leaving any scoping to the component.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import dagger.internal.Factory;

public final class DiscoveryLocalDataSource_Factory implements Factory<DiscoveryLocalDataSource> {
  public static final DiscoveryLocalDataSource_Factory INSTANCE = new DiscoveryLocalDataSource_Factory();

  @Override
  public DiscoveryLocalDataSource get() {
    return provideInstance();
  }

  public static DiscoveryLocalDataSource provideInstance() {
    return new DiscoveryLocalDataSource();
  }

  public static DiscoveryLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
