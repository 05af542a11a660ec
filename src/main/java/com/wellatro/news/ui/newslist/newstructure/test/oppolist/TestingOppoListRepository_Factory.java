/*
 * Dagger factory that shares one stateless INSTANCE. Each get call builds a new
 * TestingOppoListRepository through the no-argument constructor, so each one starts with its own
 * empty newsList.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import dagger.internal.Factory;

public final class TestingOppoListRepository_Factory implements Factory<TestingOppoListRepository> {
  public static final TestingOppoListRepository_Factory INSTANCE = new TestingOppoListRepository_Factory();

  @Override
  public TestingOppoListRepository get() {
    return provideInstance();
  }

  public static TestingOppoListRepository provideInstance() {
    return new TestingOppoListRepository();
  }

  public static TestingOppoListRepository_Factory create() {
    return INSTANCE;
  }
}
