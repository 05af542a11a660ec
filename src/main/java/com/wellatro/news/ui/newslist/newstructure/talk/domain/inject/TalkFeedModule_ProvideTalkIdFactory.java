/*
 * Dagger factory for the talk id binding. It boxes the module's int into an Integer to fit the
 * Factory interface, and since an int cannot be null, no null check is needed.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import dagger.internal.Factory;

public final class TalkFeedModule_ProvideTalkIdFactory implements Factory<Integer> {
  public final TalkFeedModule module;

  public TalkFeedModule_ProvideTalkIdFactory(TalkFeedModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(TalkFeedModule module) {
    return proxyProvideTalkId(module);
  }

  public static TalkFeedModule_ProvideTalkIdFactory create(TalkFeedModule module) {
    return new TalkFeedModule_ProvideTalkIdFactory(module);
  }

  /**
   * Returns the primitive, so callers holding the module read the id without boxing.
   */
  public static int proxyProvideTalkId(TalkFeedModule instance) {
    return instance.provideTalkId();
  }
}
