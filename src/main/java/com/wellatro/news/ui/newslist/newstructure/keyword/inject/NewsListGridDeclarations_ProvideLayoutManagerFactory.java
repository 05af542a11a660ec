/*
 * Dagger Factory for the grid LayoutManager. On each get() it resolves the Context and the
 * INewsAdapter from their providers and passes both to
 * NewsListGridDeclarations.provideLayoutManager, rejecting a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListGridDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Used as the GridLayoutManager's Context.
   */
  public final Provider<Context> contextProvider;

  /**
   * This adapter is captured by the span lookup, so the same instance must be the one that later
   * backs the list for span sizes to match positions.
   */
  public final Provider<INewsAdapter> adapterProvider;

  public NewsListGridDeclarations_ProvideLayoutManagerFactory(Provider<Context> contextProvider,
      Provider<INewsAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider,
      Provider<INewsAdapter> adapterProvider) {
    // The context provider is called before the adapter provider, and both are called on every
    // get().
    return proxyProvideLayoutManager(contextProvider.get(), adapterProvider.get());
  }

  public static NewsListGridDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider, Provider<INewsAdapter> adapterProvider) {
    return new NewsListGridDeclarations_ProvideLayoutManagerFactory(contextProvider, adapterProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context mContext,
      INewsAdapter adapter) {
    // A null LayoutManager throws NullPointerException with this message.
    return Preconditions.checkNotNull(NewsListGridDeclarations.provideLayoutManager(mContext, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
