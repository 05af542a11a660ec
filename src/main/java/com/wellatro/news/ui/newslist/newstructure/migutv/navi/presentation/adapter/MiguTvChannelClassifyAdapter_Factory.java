/*
 * Builds MiguTvChannelClassifyAdapter instances for the dependency-injection graph from a provider
 * of the action helper.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelCardActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelClassifyAdapter_Factory implements Factory<MiguTvChannelClassifyAdapter> {
  public final Provider<MiguTvChannelCardActionHelper> actionHelperProvider;

  public MiguTvChannelClassifyAdapter_Factory(
      Provider<MiguTvChannelCardActionHelper> actionHelperProvider) {
    this.actionHelperProvider = actionHelperProvider;
  }

  @Override
  public MiguTvChannelClassifyAdapter get() {
    // Each call pulls a helper from the provider and constructs a new adapter; any reuse across
    // calls depends on the scope around this factory.
    return provideInstance(actionHelperProvider);
  }

  public static MiguTvChannelClassifyAdapter provideInstance(
      Provider<MiguTvChannelCardActionHelper> actionHelperProvider) {
    return new MiguTvChannelClassifyAdapter(actionHelperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static MiguTvChannelClassifyAdapter_Factory create(
      Provider<MiguTvChannelCardActionHelper> actionHelperProvider) {
    return new MiguTvChannelClassifyAdapter_Factory(actionHelperProvider);
  }
}
