/*
 * Dagger factory that builds a new FollowedItemAdapter on each get() call from a presenter
 * provider and a context provider. create only stores the two providers; nothing is resolved until
 * get() runs the static provideInstance.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedItemAdapter_Factory implements Factory<FollowedItemAdapter> {
  public final Provider<FollowedItemListPresenter> presenterProvider;

  public final Provider<Context> contextProvider;

  public FollowedItemAdapter_Factory(Provider<FollowedItemListPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowedItemAdapter get() {
    return provideInstance(presenterProvider, contextProvider);
  }

  public static FollowedItemAdapter provideInstance(
      Provider<FollowedItemListPresenter> presenterProvider, Provider<Context> contextProvider) {
    // Both providers are queried on every call, presenter first and then context, so whether
    // adapters share a presenter depends on how presenterProvider is scoped.
    return new FollowedItemAdapter(presenterProvider.get(), contextProvider.get());
  }

  public static FollowedItemAdapter_Factory create(
      Provider<FollowedItemListPresenter> presenterProvider, Provider<Context> contextProvider) {
    return new FollowedItemAdapter_Factory(presenterProvider, contextProvider);
  }
}
