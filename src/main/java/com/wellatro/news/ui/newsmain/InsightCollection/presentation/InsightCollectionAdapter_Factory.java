/*
 * Returns a new InsightCollectionAdapter on every get(); create() always returns the single shared
 * factory instance, since the factory holds no state.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import dagger.internal.Factory;

public final class InsightCollectionAdapter_Factory implements Factory<InsightCollectionAdapter> {
  public static final InsightCollectionAdapter_Factory INSTANCE = new InsightCollectionAdapter_Factory();

  @Override
  public InsightCollectionAdapter get() {
    return provideInstance();
  }

  public static InsightCollectionAdapter provideInstance() {
    return new InsightCollectionAdapter();
  }

  public static InsightCollectionAdapter_Factory create() {
    return INSTANCE;
  }
}
