/*
 * Supplies VerticalNavigationDataSource instances for injection. The source has no dependencies,
 * so one shared factory INSTANCE serves every request, while each get or provideInstance call
 * builds a new source.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.data;

import dagger.internal.Factory;

public final class VerticalNavigationDataSource_Factory implements Factory<VerticalNavigationDataSource> {
  public static final VerticalNavigationDataSource_Factory INSTANCE = new VerticalNavigationDataSource_Factory();

  @Override
  public VerticalNavigationDataSource get() {
    return provideInstance();
  }

  public static VerticalNavigationDataSource provideInstance() {
    return new VerticalNavigationDataSource();
  }

  public static VerticalNavigationDataSource_Factory create() {
    return INSTANCE;
  }
}
