/*
 * Dagger factory for VideoImmerseListRepository. get() and provideInstance read a
 * GenericCardRepositoryHelper from the provider and pass it to the constructor, building a new
 * repository on each call. create only stores the provider.
 */
package com.wellatro.news.ui.content.video.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoImmerseListRepository_Factory implements Factory<VideoImmerseListRepository> {
  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public VideoImmerseListRepository_Factory(Provider<GenericCardRepositoryHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public VideoImmerseListRepository get() {
    return provideInstance(helperProvider);
  }

  public static VideoImmerseListRepository provideInstance(Provider<GenericCardRepositoryHelper> helperProvider) {
    return new VideoImmerseListRepository(helperProvider.get());
  }

  public static VideoImmerseListRepository_Factory create(Provider<GenericCardRepositoryHelper> helperProvider) {
    return new VideoImmerseListRepository_Factory(helperProvider);
  }
}
