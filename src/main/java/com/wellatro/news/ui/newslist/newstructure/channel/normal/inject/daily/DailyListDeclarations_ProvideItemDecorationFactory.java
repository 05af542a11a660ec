/*
 * Dagger Factory for the daily list's item decoration. It holds a Context provider, and on each
 * get it resolves the provider and passes the Context to
 * DailyListDeclarations.provideItemDecoration, which loads two drawables and builds a new
 * decoration.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyListDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<Context> contextProvider;

  public DailyListDeclarations_ProvideItemDecorationFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static DailyListDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new DailyListDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return DailyListDeclarations.provideItemDecoration(context);
  }
}
