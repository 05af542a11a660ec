/*
 * Sets LockScreenFeedPresenter.channelData from its provider. The factory reuses the static
 * injectChannelData right after constructing the presenter.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockScreenFeedPresenter_MembersInjector implements MembersInjector<LockScreenFeedPresenter> {
  private final Provider<ChannelData> channelDataProvider;

  public LockScreenFeedPresenter_MembersInjector(Provider<ChannelData> channelDataProvider) {
    this.channelDataProvider = channelDataProvider;
  }

  public static MembersInjector<LockScreenFeedPresenter> create(
      Provider<ChannelData> channelDataProvider) {
    return new LockScreenFeedPresenter_MembersInjector(channelDataProvider);
  }

  @Override
  public void injectMembers(LockScreenFeedPresenter instance) {
    // Calls get() on the provider on every injection.
    injectChannelData(instance, channelDataProvider.get());
  }

  public static void injectChannelData(LockScreenFeedPresenter instance, ChannelData channelData) {
    instance.channelData = channelData;
  }
}
