/*
 * Dagger Factory for MyAndHotCommentListDataSource, with one shared INSTANCE that create returns.
 * Its get builds a new data source on each call.
 */
package com.wellatro.news.ui.comment.datasource;

import dagger.internal.Factory;

public final class MyAndHotCommentListDataSource_Factory
    implements Factory<MyAndHotCommentListDataSource> {
  public static final MyAndHotCommentListDataSource_Factory INSTANCE =
      new MyAndHotCommentListDataSource_Factory();

  @Override
  public MyAndHotCommentListDataSource get() {
    return provideInstance();
  }

  public static MyAndHotCommentListDataSource provideInstance() {
    return new MyAndHotCommentListDataSource();
  }

  public static MyAndHotCommentListDataSource_Factory create() {
    return INSTANCE;
  }
}
