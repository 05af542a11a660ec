/*
 * Supplies TalkFeedRemoteDataSource to Dagger. Because the constructor takes no arguments, one
 * shared INSTANCE serves as the factory, and each get() builds a new object.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.data;

import dagger.internal.Factory;

public final class TalkFeedRemoteDataSource_Factory implements Factory<TalkFeedRemoteDataSource> {
  public static final TalkFeedRemoteDataSource_Factory INSTANCE = new TalkFeedRemoteDataSource_Factory();

  @Override
  public TalkFeedRemoteDataSource get() {
    return provideInstance();
  }

  public static TalkFeedRemoteDataSource provideInstance() {
    return new TalkFeedRemoteDataSource();
  }

  public static TalkFeedRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
