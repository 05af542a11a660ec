package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EmptyWellatroHaoChannelView from its providers.
 */
public final class EmptyWellatroHaoChannelView_Factory implements Factory<EmptyWellatroHaoChannelView> {
  private final Provider<Context> contextProvider;

  public EmptyWellatroHaoChannelView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmptyWellatroHaoChannelView get() {
    return provideInstance(contextProvider);
  }

  public static EmptyWellatroHaoChannelView provideInstance(Provider<Context> contextProvider) {
    EmptyWellatroHaoChannelView instance = new EmptyWellatroHaoChannelView(contextProvider.get());
    return instance;
  }

  public static EmptyWellatroHaoChannelView_Factory create(Provider<Context> contextProvider) {
    return new EmptyWellatroHaoChannelView_Factory(contextProvider);
  }

  public static EmptyWellatroHaoChannelView newEmptyWellatroHaoChannelView(Context context) {
    return new EmptyWellatroHaoChannelView(context);
  }
}
