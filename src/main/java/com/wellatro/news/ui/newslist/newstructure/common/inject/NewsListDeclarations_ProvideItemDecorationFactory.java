/*
 * Dagger factory for the news list item decoration. Each get pulls a Context from the provider and
 * passes it to the static NewsListDeclarations.provideItemDecoration, which builds a new
 * CardDividerItemDecoration. The binding is @Nullable, so no null check is made on the result.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public NewsListDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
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

  public static NewsListDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new NewsListDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return NewsListDeclarations.provideItemDecoration(context);
  }
}
