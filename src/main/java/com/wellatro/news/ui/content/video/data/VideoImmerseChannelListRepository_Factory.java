/*
 * Dagger factory for VideoImmerseChannelListRepository. get() and provideInstance read a
 * GenericCardRepositoryHelper from the provider and pass it to the constructor, so each call
 * builds a new repository.
 */
package com.wellatro.news.ui.content.video.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoImmerseChannelListRepository_Factory implements Factory<VideoImmerseChannelListRepository> {
  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public VideoImmerseChannelListRepository_Factory(Provider<GenericCardRepositoryHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public VideoImmerseChannelListRepository get() {
    return provideInstance(helperProvider);
  }

  public static VideoImmerseChannelListRepository provideInstance(Provider<GenericCardRepositoryHelper> helperProvider) {
    return new VideoImmerseChannelListRepository(helperProvider.get());
  }

  /**
   * Only stores the provider; the helper is read later, when get() is called.
   */
  public static VideoImmerseChannelListRepository_Factory create(Provider<GenericCardRepositoryHelper> helperProvider) {
    return new VideoImmerseChannelListRepository_Factory(helperProvider);
  }
}
