/*
 * Builds a DiscoveryPresenter from a refresh-presenter provider and a channel-data provider. get()
 * calls the static provideInstance, which reads each provider once and passes both values to the
 * presenter constructor. The constructor then registers the presenter as that refresh presenter's
 * listener. create wraps the two providers, and each get() yields a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  public final Provider<DiscoveryRefreshPresenter> refreshPresenterProvider;

  public final Provider<ChannelData> channelDataProvider;

  public DiscoveryPresenter_Factory(
      Provider<DiscoveryRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    return provideInstance(refreshPresenterProvider, channelDataProvider);
  }

  public static DiscoveryPresenter provideInstance(
      Provider<DiscoveryRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    // Each call adds another set of listeners to whatever refresh presenter the provider returns.
    // If that instance is shared, repeated calls register several presenters on it.
    return  new DiscoveryPresenter(refreshPresenterProvider.get(), channelDataProvider.get());
  }

  /**
   * Only stores the providers; neither is read until get().
   */
  public static DiscoveryPresenter_Factory create(
      Provider<DiscoveryRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> channelDataProvider) {
    return new DiscoveryPresenter_Factory(refreshPresenterProvider, channelDataProvider);
  }
}
