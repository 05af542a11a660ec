/*
 * Supplies the online page number of a MiguTvChannelItemModule as a boxed Integer, with get
 * passing through provideInstance to the static proxy.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import dagger.internal.Factory;

public final class MiguTvChannelItemModule_ProvideOnlinePageFactory implements Factory<Integer> {
  public final MiguTvChannelItemModule module;

  public MiguTvChannelItemModule_ProvideOnlinePageFactory(MiguTvChannelItemModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(MiguTvChannelItemModule module) {
    return proxyProvideOnlinePage(module);
  }

  public static MiguTvChannelItemModule_ProvideOnlinePageFactory create(
      MiguTvChannelItemModule module) {
    return new MiguTvChannelItemModule_ProvideOnlinePageFactory(module);
  }

  /**
   * This needs no null check: provideOnlinePage returns a primitive int, which is autoboxed when
   * provideInstance returns it as Integer.
   */
  public static int proxyProvideOnlinePage(MiguTvChannelItemModule instance) {
    return instance.provideOnlinePage();
  }
}
