/*
 * Builds the spacing decoration on demand. Each get() reads the current Context from its provider
 * and passes it to KuaishouThemeModule.provideDecoration. A null result is rejected with a
 * NullPointerException that carries the non-@Nullable message.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KuaishouThemeModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<Context> contextProvider;

  public KuaishouThemeModule_ProvideDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return proxyProvideDecoration(contextProvider.get());
  }

  /**
   * Returns a new factory on every call, each holding the given provider; no instance is cached
   * here.
   */
  public static KuaishouThemeModule_ProvideDecorationFactory create(
      Provider<Context> contextProvider) {
    return new KuaishouThemeModule_ProvideDecorationFactory(contextProvider);
  }

  public static RecyclerView.ItemDecoration proxyProvideDecoration(Context context) {
    return Preconditions.checkNotNull(
        KuaishouThemeModule.provideDecoration(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
