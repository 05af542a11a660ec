/*
 * Supplies the card divider decoration: each get() takes the current Context from the provider and
 * calls OlympicListDeclarations.provideItemDecoration with it. That method is @Nullable, so unlike
 * the layout-manager factory the result is returned without a null check, though the shown method
 * always builds a decoration.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OlympicListDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<Context> contextProvider;

  public OlympicListDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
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

  /**
   * Makes a new factory around the given provider on each call.
   */
  public static OlympicListDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new OlympicListDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return OlympicListDeclarations.provideItemDecoration(context);
  }
}
