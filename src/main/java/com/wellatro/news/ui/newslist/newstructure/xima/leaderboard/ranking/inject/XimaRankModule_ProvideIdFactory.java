/*
 * Exposes the module's integer id as an Integer value; provideInstance boxes the int returned by
 * proxyProvideId. No null check is made because an int can never be null, unlike in the kind and
 * media report element factories.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import dagger.internal.Factory;

public final class XimaRankModule_ProvideIdFactory implements Factory<Integer> {
  public final XimaRankModule module;

  public XimaRankModule_ProvideIdFactory(XimaRankModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(XimaRankModule module) {
    return proxyProvideId(module);
  }

  public static XimaRankModule_ProvideIdFactory create(XimaRankModule module) {
    return new XimaRankModule_ProvideIdFactory(module);
  }

  public static int proxyProvideId(XimaRankModule instance) {
    return instance.provideId();
  }
}
