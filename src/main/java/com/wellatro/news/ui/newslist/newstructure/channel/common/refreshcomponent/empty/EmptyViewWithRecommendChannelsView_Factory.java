package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EmptyViewWithRecommendChannelsView from its providers.
 */
public final class EmptyViewWithRecommendChannelsView_Factory implements Factory<EmptyViewWithRecommendChannelsView> {
  private final Provider<Context> contextProvider;

  public EmptyViewWithRecommendChannelsView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmptyViewWithRecommendChannelsView get() {
    return provideInstance(contextProvider);
  }

  public static EmptyViewWithRecommendChannelsView provideInstance(Provider<Context> contextProvider) {
    EmptyViewWithRecommendChannelsView instance = new EmptyViewWithRecommendChannelsView(contextProvider.get());
    return instance;
  }

  public static EmptyViewWithRecommendChannelsView_Factory create(Provider<Context> contextProvider) {
    return new EmptyViewWithRecommendChannelsView_Factory(contextProvider);
  }

  public static EmptyViewWithRecommendChannelsView newEmptyViewWithRecommendChannelsView(Context context) {
    return new EmptyViewWithRecommendChannelsView(context);
  }
}
