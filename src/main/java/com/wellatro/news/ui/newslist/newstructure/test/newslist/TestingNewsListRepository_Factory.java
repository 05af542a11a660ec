/*
 * Supplies TestingNewsListRepository to Dagger. create always returns the single INSTANCE factory,
 * while each get builds a new repository, so any sharing comes from the scope of the binding.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import dagger.internal.Factory;

public final class TestingNewsListRepository_Factory implements Factory<TestingNewsListRepository> {
  public static final TestingNewsListRepository_Factory INSTANCE = new TestingNewsListRepository_Factory();

  @Override
  public TestingNewsListRepository get() {
    return provideInstance();
  }

  public static TestingNewsListRepository provideInstance() {
    return new TestingNewsListRepository();
  }

  public static TestingNewsListRepository_Factory create() {
    return INSTANCE;
  }
}
