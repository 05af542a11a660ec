/*
 * Supplies NewsCollectionAdapter to Dagger through its no-argument constructor. The factory is one
 * shared instance, and each get or provideInstance call returns a new adapter.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import dagger.internal.Factory;

public final class NewsCollectionAdapter_Factory implements Factory<NewsCollectionAdapter> {
  public static final NewsCollectionAdapter_Factory INSTANCE = new NewsCollectionAdapter_Factory();

  @Override
  public NewsCollectionAdapter get() {
    return provideInstance();
  }

  public static NewsCollectionAdapter provideInstance() {
    return new NewsCollectionAdapter();
  }

  public static NewsCollectionAdapter_Factory create() {
    return INSTANCE;
  }
}
