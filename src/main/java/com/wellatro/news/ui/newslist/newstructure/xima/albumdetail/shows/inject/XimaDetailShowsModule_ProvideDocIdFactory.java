/*
 * Supplies the module's docId to the component's provider, failing fast when it is null.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaDetailShowsModule_ProvideDocIdFactory implements Factory<String> {
  public final XimaDetailShowsModule module;

  public XimaDetailShowsModule_ProvideDocIdFactory(XimaDetailShowsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(XimaDetailShowsModule module) {
    return proxyProvideDocId(module);
  }

  public static XimaDetailShowsModule_ProvideDocIdFactory create(XimaDetailShowsModule module) {
    return new XimaDetailShowsModule_ProvideDocIdFactory(module);
  }

  /**
   * A null docId, for example when the fragment's arguments lack the docId key, throws
   * NullPointerException here with the message below, at the moment the presenter is first built.
   */
  public static String proxyProvideDocId(XimaDetailShowsModule instance) {
    return Preconditions.checkNotNull(instance.provideDocId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
