package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.MembersInjector;

/**
 * Called after construction. data and miguClassify are null until these setters run.
 */
public final class MiguTvChannelListPresenter_MembersInjector implements MembersInjector<MiguTvChannelListPresenter> {
  public static void injectData(MiguTvChannelListPresenter instance, ChannelData data) {
    instance.data = data;
  }

  public static void injectMiguClassify(
      MiguTvChannelListPresenter instance, MiguClassify miguClassify) {
    instance.miguClassify = miguClassify;
  }
}
