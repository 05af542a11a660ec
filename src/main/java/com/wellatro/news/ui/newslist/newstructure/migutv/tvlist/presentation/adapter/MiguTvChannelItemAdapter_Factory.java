/*
 * Dagger factory for MiguTvChannelItemAdapter. get and the static provideInstance each take one
 * action helper from the provider and pass it to the injected constructor, so each call yields a
 * new adapter. create wraps a provider in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter;

import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelItemAdapter_Factory implements Factory<MiguTvChannelItemAdapter> {
  public final Provider<MiguTvChannelListCardActionHelper> actionHelperProvider;

  public MiguTvChannelItemAdapter_Factory(
      Provider<MiguTvChannelListCardActionHelper> actionHelperProvider) {
    this.actionHelperProvider = actionHelperProvider;
  }

  @Override
  public MiguTvChannelItemAdapter get() {
    return provideInstance(actionHelperProvider);
  }

  public static MiguTvChannelItemAdapter provideInstance(
      Provider<MiguTvChannelListCardActionHelper> actionHelperProvider) {
    // Calls the provider once for every adapter it builds.
    return new MiguTvChannelItemAdapter(actionHelperProvider.get());
  }

  public static MiguTvChannelItemAdapter_Factory create(
      Provider<MiguTvChannelListCardActionHelper> actionHelperProvider) {
    return new MiguTvChannelItemAdapter_Factory(actionHelperProvider);
  }
}
