/*
 * Builds ProfileFeedAdapter instances from a Context provider and an ActionHelperRelatedData
 * provider. The adapter needs no member injection, because both values go to its constructor.
 */
package com.wellatro.news.profile.client;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFeedAdapter_Factory implements Factory<ProfileFeedAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public ProfileFeedAdapter_Factory(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider) {
    this.contextProvider = contextProvider;
    this.actionHelperRelatedDataProvider = actionHelperRelatedDataProvider;
  }

  @Override
  public ProfileFeedAdapter get() {
    // Each call creates a new adapter, which registers itself with the ActionHelperRelatedData it
    // receives.
    return provideInstance(contextProvider, actionHelperRelatedDataProvider);
  }

  public static ProfileFeedAdapter provideInstance(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider) {
    return new ProfileFeedAdapter(contextProvider.get(), actionHelperRelatedDataProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static ProfileFeedAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider) {
    return new ProfileFeedAdapter_Factory(contextProvider, actionHelperRelatedDataProvider);
  }
}
