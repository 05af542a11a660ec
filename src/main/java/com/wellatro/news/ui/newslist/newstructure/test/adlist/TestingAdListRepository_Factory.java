/*
 * Dagger factory that builds TestingAdListRepository through its no-argument constructor. The
 * factory holds no state, so one shared INSTANCE serves every caller. Each get() call creates a
 * new repository.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import dagger.internal.Factory;

public final class TestingAdListRepository_Factory implements Factory<TestingAdListRepository> {
  public static final TestingAdListRepository_Factory INSTANCE = new TestingAdListRepository_Factory();

  @Override
  public TestingAdListRepository get() {
    return provideInstance();
  }

  public static TestingAdListRepository provideInstance() {
    return new TestingAdListRepository();
  }

  public static TestingAdListRepository_Factory create() {
    return INSTANCE;
  }
}
