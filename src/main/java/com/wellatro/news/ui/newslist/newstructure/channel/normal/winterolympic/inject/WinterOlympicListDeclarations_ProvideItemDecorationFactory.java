/*
 * Dagger factory for the card divider decoration. It keeps a Context provider, reads the context
 * on each get(), and passes it to the module method that loads the four divider drawables. Each
 * call therefore builds a new decoration that registers itself for night-mode changes.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinterOlympicListDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<Context> contextProvider;

  public WinterOlympicListDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    // The context is read again on every call, so repeated calls may use different contexts.
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static WinterOlympicListDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new WinterOlympicListDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    // Returned as-is; null is allowed because the provider is @Nullable.
    return WinterOlympicListDeclarations.provideItemDecoration(context);
  }
}
