/*
 * Fills the presenter's two public injected fields, data then miguClassify, from providers on each
 * injectMembers call. The factory calls the static setters directly right after construction, so
 * any change to these field names or their visibility in the presenter must be made here too.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguTvChannelListPresenter_MembersInjector implements MembersInjector<MiguTvChannelListPresenter> {
  private final Provider<ChannelData> dataProvider;

  private final Provider<MiguClassify> miguClassifyProvider;

  public MiguTvChannelListPresenter_MembersInjector(
      Provider<ChannelData> dataProvider,
      Provider<MiguClassify> miguClassifyProvider) {
    this.dataProvider = dataProvider;
    this.miguClassifyProvider = miguClassifyProvider;
  }

  public static MembersInjector<MiguTvChannelListPresenter> create(
      Provider<ChannelData> dataProvider,
      Provider<MiguClassify> miguClassifyProvider) {
    return new MiguTvChannelListPresenter_MembersInjector(dataProvider, miguClassifyProvider);
  }

  @Override
  public void injectMembers(MiguTvChannelListPresenter instance) {
    // Both fields must be set before the presenter builds its first request.
    injectData(instance, dataProvider.get());
    injectMiguClassify(instance, miguClassifyProvider.get());
  }

  public static void injectData(MiguTvChannelListPresenter instance, ChannelData data) {
    instance.data = data;
  }

  public static void injectMiguClassify(
      MiguTvChannelListPresenter instance, MiguClassify miguClassify) {
    instance.miguClassify = miguClassify;
  }
}
