/*
 * Dagger factory for the item decoration binding. It keeps the Context provider, and on each get()
 * it resolves a Context and passes it to TalkFeedNewsListDeclarations.provideItemDecoration, so
 * each call builds a new decoration unless the component caches it.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkFeedNewsListDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public TalkFeedNewsListDeclarations_ProvideItemDecorationFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Nullable
  @Override
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    // The Context is read from its provider when the decoration is requested, not when the factory
    // is created.
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static TalkFeedNewsListDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new TalkFeedNewsListDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return TalkFeedNewsListDeclarations.provideItemDecoration(context);
  }
}
