/*
 * Dagger Factory that resolves a Context from its provider and passes it to
 * NewsListGridDeclarations.provideItemDecoration, returning a new divider decoration on each
 * get().
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListGridDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Queried on each get(), so the decoration's resources come from whatever Context the provider
   * gives at that moment.
   */
  public final Provider<Context> contextProvider;

  public NewsListGridDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    // The Context is resolved before the decoration reads its dimension and drawables.
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static NewsListGridDeclarations_ProvideItemDecorationFactory create(Provider<Context> contextProvider) {
    return new NewsListGridDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return NewsListGridDeclarations.provideItemDecoration(context);
  }
}
