/*
 * Dagger factory for TalkFeedModule's RefreshData binding. Each get() runs the module's
 * provideRefreshData through proxyProvideRefreshData.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalkFeedModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final TalkFeedModule module;

  public TalkFeedModule_ProvideRefreshDataFactory(TalkFeedModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(TalkFeedModule module) {
    return proxyProvideRefreshData(module);
  }

  public static TalkFeedModule_ProvideRefreshDataFactory create(TalkFeedModule module) {
    return new TalkFeedModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(TalkFeedModule instance) {
    // The binding is not declared nullable, so if RefreshData.fromTalkFeed returns null, this
    // throws at once with the quoted message.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
