/*
 * Dagger factory for GenericCardRepositoryHelper. It keeps one shared, stateless INSTANCE, while
 * each get() or provideInstance() call builds a new helper, leaving any reuse to the component's
 * scope.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.helper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericCardRepositoryHelper_Factory implements Factory<GenericCardRepositoryHelper> {
  public static final GenericCardRepositoryHelper_Factory INSTANCE = new GenericCardRepositoryHelper_Factory();

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance();
  }

  public static GenericCardRepositoryHelper provideInstance() {
    return new GenericCardRepositoryHelper();
  }

  public static GenericCardRepositoryHelper_Factory create() {
    return INSTANCE;
  }
}
