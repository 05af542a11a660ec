/*
 * Builds LockScreenFeedPresenter in two steps. The constructor takes the refresh presenter, then
 * the members injector assigns channelData. get() pulls fresh values from both providers on each
 * call. newLockScreenFeedPresenter runs only the constructor, leaving channelData null.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenFeedPresenter_Factory implements Factory<LockScreenFeedPresenter> {
  private final Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider;

  private final Provider<ChannelData> channelDataProvider;

  public LockScreenFeedPresenter_Factory(
      Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public LockScreenFeedPresenter get() {
    return provideInstance(refreshPresenterProvider, channelDataProvider);
  }

  public static LockScreenFeedPresenter provideInstance(
      Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    // The field step comes after construction because channelData is a field, not a constructor
    // parameter.
    LockScreenFeedPresenter instance = new LockScreenFeedPresenter(refreshPresenterProvider.get());
    LockScreenFeedPresenter_MembersInjector.injectChannelData(instance, channelDataProvider.get());
    return instance;
  }

  public static LockScreenFeedPresenter_Factory create(
      Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    return new LockScreenFeedPresenter_Factory(refreshPresenterProvider, channelDataProvider);
  }

  public static LockScreenFeedPresenter newLockScreenFeedPresenter(
      LockScreenFeedRefreshPresenter refreshPresenter) {
    return new LockScreenFeedPresenter(refreshPresenter);
  }
}
