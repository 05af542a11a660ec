/*
 * Builds MiguTvChannelListPresenter instances. provideInstance takes a refresh presenter for the
 * constructor, then sets data and miguClassify through the static methods of the members injector.
 * Those fields are set after construction, so the constructor must not read them; they are used
 * later by createRequest and onLoadMore. get takes a new value from all three providers each time
 * it is called.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelListPresenter_Factory implements Factory<MiguTvChannelListPresenter> {
  public final Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider;

  public final Provider<ChannelData> dataProvider;

  public final Provider<MiguClassify> miguClassifyProvider;

  public MiguTvChannelListPresenter_Factory(
      Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> dataProvider,
      Provider<MiguClassify> miguClassifyProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.dataProvider = dataProvider;
    this.miguClassifyProvider = miguClassifyProvider;
  }

  @Override
  public MiguTvChannelListPresenter get() {
    return provideInstance(refreshPresenterProvider, dataProvider, miguClassifyProvider);
  }

  public static MiguTvChannelListPresenter provideInstance(
      Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> dataProvider,
      Provider<MiguClassify> miguClassifyProvider) {
    MiguTvChannelListPresenter instance =
        new MiguTvChannelListPresenter(refreshPresenterProvider.get());
    MiguTvChannelListPresenter_MembersInjector.injectData(instance, dataProvider.get());
    MiguTvChannelListPresenter_MembersInjector.injectMiguClassify(instance, miguClassifyProvider.get());
    return instance;
  }

  public static MiguTvChannelListPresenter_Factory create(
      Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider,
      Provider<ChannelData> dataProvider,
      Provider<MiguClassify> miguClassifyProvider) {
    return new MiguTvChannelListPresenter_Factory(refreshPresenterProvider, dataProvider, miguClassifyProvider);
  }
}
