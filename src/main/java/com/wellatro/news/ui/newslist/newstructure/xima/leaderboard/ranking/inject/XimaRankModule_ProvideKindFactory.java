/*
 * Exposes the module's kind string for injection, reading XimaRankModule.provideKind on every get
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaRankModule_ProvideKindFactory implements Factory<String> {
  public final XimaRankModule module;

  public XimaRankModule_ProvideKindFactory(XimaRankModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(XimaRankModule module) {
    return proxyProvideKind(module);
  }

  public static XimaRankModule_ProvideKindFactory create(XimaRankModule module) {
    return new XimaRankModule_ProvideKindFactory(module);
  }

  public static String proxyProvideKind(XimaRankModule instance) {
    // A null kind is rejected with a NullPointerException carrying this message rather than being
    // injected. In DaggerXimaRankComponent this happens the first time the cached kind provider is
    // read.
    return Preconditions.checkNotNull(instance.provideKind(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
