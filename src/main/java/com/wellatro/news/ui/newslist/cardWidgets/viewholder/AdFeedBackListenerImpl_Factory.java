/*
 * Dagger factory for AdFeedBackListenerImpl. Each get() passes the current values of the context
 * and presenter providers to the constructor. There is no member injection step. create() only
 * wraps the two providers, and the instance is built when get() is called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdFeedBackListenerImpl_Factory implements Factory<AdFeedBackListenerImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public AdFeedBackListenerImpl_Factory(Provider<Context> contextProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdFeedBackListenerImpl get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  public static AdFeedBackListenerImpl provideInstance(Provider<Context> contextProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    // A null presenter from the provider is accepted here. In that case removeAd returns early.
    return new AdFeedBackListenerImpl(contextProvider.get(), presenterProvider.get());
  }

  public static AdFeedBackListenerImpl_Factory create(Provider<Context> contextProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    return new AdFeedBackListenerImpl_Factory(contextProvider, presenterProvider);
  }
}
