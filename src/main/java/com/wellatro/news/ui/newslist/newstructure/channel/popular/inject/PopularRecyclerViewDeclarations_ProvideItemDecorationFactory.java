/*
 * Dagger factory for the popular channel's item decoration. Each get call asks the context
 * provider for a Context and passes it to PopularRecyclerViewDeclarations.provideItemDecoration;
 * create and the static helpers allow the same path to be used without an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularRecyclerViewDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<Context> contextProvider;

  public PopularRecyclerViewDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    // Neither this call nor provideInstance caches anything, so each call reads the context and
    // builds a new decoration.
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static PopularRecyclerViewDeclarations_ProvideItemDecorationFactory create(Provider<Context> contextProvider) {
    return new PopularRecyclerViewDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    // The result is returned unchecked because the provider method is marked nullable.
    return PopularRecyclerViewDeclarations.provideItemDecoration(context);
  }
}
